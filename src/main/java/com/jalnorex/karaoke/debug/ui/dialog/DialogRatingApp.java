/*
 * Rating prompt shown on a schedule kept in the app settings. showIfDue increments a persisted
 * call counter and, once it has reached 5, resets it, bumps a showings counter and shows the
 * dialog. After the user taps Done it stops counting. The three buttons rate the app, share it or
 * set Done, and each logs the click to Firebase Analytics and Answers.
 */
package com.jalnorex.karaoke.debug.ui.dialog;

import android.content.Context;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.RatingEvent;
import com.crashlytics.android.answers.ShareEvent;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.databinding.DialogRatingBinding;

import brameno.library.BuildConfig;
import brameno.library.base.MyApplication;
import brameno.library.base.dialog.BaseMaterialDialogBindView;
import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.model.RatingApp;
import brameno.library.model.SettingApp;
import brameno.library.utils.ApplicationUtil;
import brameno.library.utils.Log;

public class DialogRatingApp extends BaseMaterialDialogBindView<DialogRatingBinding> {

    public DialogRatingApp(Context context) {
        super(context, null, true);
        setupButtons();
    }

    /**
     * Counts calls and shows the rating dialog on every sixth one,
     * unless the user already clicked 'Done'.
     *
     * @param context activity context
     */
    public static void showIfDue(Context context) {
        SettingApp settingApp = MyApplication.getSettingApp();
        RatingApp ratingApp = settingApp.getRatingApp();
        if (BuildConfig.DEBUG) {
            Log.info(ratingApp.toPrettyJson());
        }
        if (!ratingApp.isClickedAlreadyDone()) {
            // Counts 0 to 4 just increment, so from a fresh 0 the sixth call sees 5, resets to 0
            // and shows the dialog.
            if (ratingApp.getCountToShowDialog() >= 5) {
                ratingApp.setCountToShowDialog(0);
                // Counts showings; setupButtons reads it to decide whether Done is visible.
                ratingApp.setCountToShowButtonDone(ratingApp.getCountToShowButtonDone() + 1);
                settingApp.save(context);
                new DialogRatingApp(context).showDialog();
            } else {
                ratingApp.setCountToShowDialog(ratingApp.getCountToShowDialog() + 1);
                settingApp.save(context);
            }
        }
    }

    public void setupButtons() {
        // Because showIfDue raises the count before constructing the dialog, the first three
        // showings see 1 to 3 and Done first appears on the fourth.
        if (MyApplication.getSettingApp().getRatingApp().getCountToShowButtonDone() > 3) {
            binding.btnAlreadyDone.setVisibility((View.VISIBLE));
        } else {
            binding.btnAlreadyDone.setVisibility((View.GONE));
        }

        binding.btnAlreadyDone.setOnClickListener(v -> {
            // Once saved, this flag makes every later showIfDue call do nothing.
            MyApplication.getSettingApp().getRatingApp().setClickedAlreadyDone(true);
            MyApplication.getSettingApp().save(context);
            dismissDialog();

            FirebaseAnalyticsUtil.logEvent("Rating", "Click", "Click on rating 'Done'");
            Answers.getInstance().logRating(new RatingEvent().putContentName("Click on rating 'Done'"));
        });

        binding.btnRateApp.setOnClickListener(v -> {
            ApplicationUtil.rateApp(context);

            FirebaseAnalyticsUtil.logEvent("Rating", "Click", "Click on rating 'Rate App'");
            Answers.getInstance().logRating(new RatingEvent().putContentName("Click on rating 'Rate App'"));
        });

        binding.btnShare.setOnClickListener(v -> {
            // Sharing goes through the app's own MyApplication, not the library class of the same
            // name imported above.
            com.jalnorex.karaoke.debug.base.MyApplication.getHome().shareSocial(context);

            FirebaseAnalyticsUtil.logEvent("Rating", "Click", "Click on rating 'Share App'");
            Answers.getInstance().logShare(new ShareEvent().putMethod("Click on rating 'Share App'"));
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rating;
    }

    @Override
    protected void initViews() {
        builder.autoDismiss(false);
    }
}
