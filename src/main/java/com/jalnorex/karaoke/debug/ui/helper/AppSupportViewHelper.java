/*
 * A FrameLayout panel that inflates the support layout, fills in the app name, rating text and
 * version, and sends every row's click to one onClick handler. All three constructors call
 * initViews, which casts the context to BaseActivity, so the view must be inflated inside one or
 * the cast throws. onClick dispatches by view id. The web rows first check connectivity, then open
 * a WebViewDialogFragment with a URL from MyApplication.getHome().getApp(). The other rows share,
 * rate, send feedback or open the song request dialog. Each case logs a Firebase event after its
 * action.
 */
package com.jalnorex.karaoke.debug.ui.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.RatingEvent;
import com.crashlytics.android.answers.ShareEvent;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseActivity;
import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.databinding.LayoutSupportBinding;
import com.jalnorex.karaoke.debug.network.model.Home;
import com.jalnorex.karaoke.debug.ui.fragments.RequestSongDialogFragment;
import com.jalnorex.karaoke.debug.ui.fragments.SettingFragment;

import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.ui.fragments.WebViewDialogFragment;
import brameno.library.utils.ApplicationUtil;
import brameno.library.utils.HtmlUtil;
import brameno.library.utils.InternetUtil;

public class AppSupportViewHelper extends FrameLayout implements View.OnClickListener {

    private LayoutSupportBinding binding = null;
    /**
     * Kept from the constructor's context so onClick can read its currentFragment and reach its
     * support fragment manager for the dialogs.
     */
    private BaseActivity activity = null;

    public AppSupportViewHelper(@NonNull Context context) {
        super(context);
        initViews();
    }

    public AppSupportViewHelper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AppSupportViewHelper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The cast requires the hosting context to be a BaseActivity itself; a wrapped context
        // such as a ContextThemeWrapper would throw ClassCastException here.
        activity = (BaseActivity) getContext();
        final String appName = getContext().getString(R.string.app_name_kh);
        // The app name is wrapped in bold tags so HtmlUtil.toSpanned renders it bold; it is passed
        // twice because rate_app_desc takes two format arguments.
        final String strApp = "<b>".concat(appName).concat("</b>");
        final String rattingDesc = getContext().getString(R.string.rate_app_desc, strApp, strApp);

        // Inflating with attachToRoot true adds the layout as a child of this frame, so the
        // binding's views become this view's content.
        binding = LayoutSupportBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The row label is formatted with app_name_kh, while the About dialog title in onClick
        // uses app_name.
        binding.rowAboutApp.setText(getContext().getString(R.string.about_app, appName));
        binding.txtRatingAppDesc.setText(HtmlUtil.toSpanned(rattingDesc));
        binding.txtAppVersion.setText(ApplicationUtil.getVersionName(getContext()));

        // Each of these eight rows routes to onClick; a new row needs both a listener here and a
        // matching case in the switch.
        binding.rowShareApp.setOnClickListener(this);
        binding.rowUsingApp.setOnClickListener(this);
        binding.rowAboutApp.setOnClickListener(this);
        binding.rowRateApp.setOnClickListener(this);
        binding.rowTerm.setOnClickListener(this);
        binding.rowVisitOutWebsite.setOnClickListener(this);
        binding.rowFeedback.setOnClickListener(this);
        binding.rowRequestSong.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The website row's click while a SettingFragment is current also logs this event, before
        // and in addition to the row's own event.
        if (activity.currentFragment instanceof SettingFragment && v.getId() == R.id.rowVisitOutWebsite) {
            FirebaseAnalyticsUtil.logEvent("Setting screen", "Click", "Click on 'Visit our website'");
        }
        // Ids not listed below fall through with no action and no event beyond the Settings log
        // above.
        switch (v.getId()) {
            case R.id.rowShareApp:
                MyApplication.getHome().shareSocial(getContext());
                FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on 'Share app to your friends'");
                // Share is also reported to Answers as a share event, on top of the Firebase log.
                Answers.getInstance().logShare(new ShareEvent().putMethod("Click on 'Share app to your friends'"));

                break;
            case R.id.rowUsingApp:
                // Offline, the dialog is shown and the method returns early, so no analytics event
                // is logged for that tap.
                if (!ApplicationUtil.isOnline(getContext())) {
                    InternetUtil.showNoInternetDialog(getContext());
                    return;
                }
                // The URL string from the home data is handed to the web view dialog, titled with
                // the using_app string.
                final String htmlUsingApp = MyApplication.getHome().getApp().getUsingAppUrl();
                WebViewDialogFragment.showDialog(activity.getSupportFragmentManager(), getContext().getString(R.string.using_app), htmlUsingApp);
                FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on 'Using app'");
                break;
            case R.id.rowAboutApp:
                if (!ApplicationUtil.isOnline(getContext())) {
                    InternetUtil.showNoInternetDialog(getContext());
                    return;
                }
                final String htmlAboutApp = MyApplication.getHome().getApp().getAboutAppUrl();
                WebViewDialogFragment.showDialog(activity.getSupportFragmentManager(), getContext().getString(R.string.about_app, getContext().getString(R.string.app_name)), htmlAboutApp);
                FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on 'About Khmer Music'");
                break;
            case R.id.rowRateApp:
                ApplicationUtil.rateApp(getContext());
                FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on rating 'Rate App'");
                // Rating is also reported to Answers as a rating event.
                Answers.getInstance().logRating(new RatingEvent().putContentName("Click on rating 'Rate App'"));
                break;
            case R.id.rowTerm:
                if (!ApplicationUtil.isOnline(getContext())) {
                    InternetUtil.showNoInternetDialog(getContext());
                    return;
                }
                final String htmlTerm = MyApplication.getHome().getApp().getTermUrl();
                WebViewDialogFragment.showDialog(activity.getSupportFragmentManager(), getContext().getString(R.string.terms_of_service), htmlTerm);
                FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on 'Term of service'");
                break;
            case R.id.rowVisitOutWebsite:
                if (!ApplicationUtil.isOnline(getContext())) {
                    InternetUtil.showNoInternetDialog(getContext());
                    return;
                }
                final String htmlVisitWebsite = MyApplication.getHome().getApp().getVisitWebsite();
                WebViewDialogFragment.showDialog(activity.getSupportFragmentManager(), getContext().getString(R.string.visit_our_website), htmlVisitWebsite);
                FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on 'Visit our website'");
                break;
            case R.id.rowFeedback:
                // Feedback receives the activity itself rather than the plain context.
                Home.sendFeedback(activity);
                FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on 'Feedback'");
                break;
            case R.id.rowRequestSong:
                // The request dialog is attached through the activity's support fragment manager,
                // as are the web view dialogs above.
                RequestSongDialogFragment.showDialog(activity.getSupportFragmentManager());
                FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on 'Request song'");
                break;
        }
    }
}
