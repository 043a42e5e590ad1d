/*
 * Main screen hosting the bottom navigation and the music tab. On a fresh start onCreate shows
 * MusicFragment and, 500 ms later, runs goToPageRunnable, which reads the launch intent to jump to
 * a tab, open search or replay an information-banner click. EventBus subscribers on the main
 * thread rebind the new-apps view, swap the central menu image, react to download results and
 * dispatch banner clicks to installs, store pages, tabs, search or links, logging them to
 * analytics. bottomNavigation is built in onCreate and used by all of these, and onDestroy removes
 * the pending runnable.
 */
package com.jalnorex.karaoke.debug.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseActivity;
import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.databinding.ActivityMainBinding;
import com.jalnorex.karaoke.debug.eventbus.BottomMainMenuEvenBus;
import com.jalnorex.karaoke.debug.eventbus.DownloadEventBus;
import com.jalnorex.karaoke.debug.eventbus.HomeDataEventBus;
import com.jalnorex.karaoke.debug.ffmpeg.EncodeAudioUtil;
import com.jalnorex.karaoke.debug.network.model.Home;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.services.RegisterTokenIntentService;
import com.jalnorex.karaoke.debug.services.TargetMessageIntentService;
import com.jalnorex.karaoke.debug.ui.components.BottomNavigationContainerComponent;
import com.jalnorex.karaoke.debug.ui.dialog.DialogDownloading;
import com.jalnorex.karaoke.debug.ui.dialog.DialogRatingApp;
import com.jalnorex.karaoke.debug.ui.fragments.MusicFragment;
import com.jalnorex.karaoke.debug.ui.fragments.SearchFragment;

import brameno.library.ad.util.AdConfigUtil;
import brameno.library.base.dialog.BaseMaterialDialogBuilder;
import brameno.library.eventbus.TargetMessageClickEventBus;
import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.helper.IconsHelper;
import brameno.library.network.model.TargetInformationBanner;
import brameno.library.utils.ApplicationUtil;
import brameno.library.utils.InternetUtil;
import brameno.library.utils.Log;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Stays null until onCreate builds it; the runnable and the subscribers dereference it without
     * checks.
     */
    private BottomNavigationContainerComponent bottomNavigation = null;

    /**
     * A no-argument Handler binds to the creating thread's looper, here the main thread, so the
     * delayed runnable runs on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Maps the EXTRA_GO_TO_PAGE value to a tab index: PAGE_MIX_KARAOKE 0, PAGE_SINGER 1, both
     * notification pages and PAGE_MENU_APP 2, PAGE_RECORDED 3, PAGE_DOWNLOADED 4; the page name is
     * passed on to selectTab.
     */
    private Runnable goToPageRunnable = () -> {
        String page = getIntent().getStringExtra("EXTRA_GO_TO_PAGE");

        if (!TextUtils.isEmpty(page)) {
            switch (page) {
                case "PAGE_MIX_KARAOKE":
                    bottomNavigation.selectTab(0, false, page);
                    break;
                case "PAGE_SINGER":
                    bottomNavigation.selectTab(1, false, page);
                    break;
                // Cases fall through: PAGE_NOTIFICATION_LINK logs both the link and the song
                // event, PAGE_NOTIFICATION_SONG logs only the song event, and all three reach tab
                // 2.
                case "PAGE_NOTIFICATION_LINK":
                    FirebaseAnalyticsUtil.logEvent("Push", "Open", "Open push notification link");
                    // fall through
                case "PAGE_NOTIFICATION_SONG":
                    FirebaseAnalyticsUtil.logEvent("Push", "Open", "Open push notification song");
                    // fall through
                case "PAGE_MENU_APP":
                    bottomNavigation.selectTab(2, false, page);
                    break;
                case "PAGE_RECORDED":
                    bottomNavigation.selectTab(3, false, page);
                    break;
                case "PAGE_DOWNLOADED":
                    bottomNavigation.selectTab(4, false, page);
                    break;
                case "PAGE_SEARCH":
                    // go to other screen than HomeFragment
                    Song song = (Song) getIntent().getSerializableExtra("EXTRA");
                    // A missing Song extra passes an empty keyword instead of null.
                    String keyword = song != null ? song.getTitle() : "";
                    replaceFragment(SearchFragment.newPredictFragment("PAGE_SEARCH_SONG", keyword), "PAGE_SEARCH_SONG", false, true);
                    break;
                // Unknown page names are ignored, so the tab selected in onCreate stays.
                default:
                    break;
            }
        } else {
            // With no page extra, a serialized InformationBanner is handled exactly like a banner
            // click from the event bus.
            TargetInformationBanner target = (TargetInformationBanner) getIntent().getSerializableExtra("InformationBanner");
            if (target != null) {
                onTargetMessageClickEventBus(new TargetMessageClickEventBus(target));
            }
        }
    };

    /**
     * Copies the splash intent's extras so goToPageRunnable still finds the page and banner
     * extras; NEW_TASK with CLEAR_TASK clears the existing task so this screen becomes its root
     * and the splash screen leaves the back stack.
     */
    public static void startFromSplash(SplashScreenActivity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        Bundle extras = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
        if (extras != null) intent.putExtras(extras);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusBarTranslucent(true);
        setNavigationBarTranslucent(true);
        super.onCreate(savedInstanceState);
        // Runs on every create, including recreation after a configuration change.
        RegisterTokenIntentService.start(context); // register device token
        AdConfigUtil.initialize(this, getAdSetting());
        Log.info("LOG >> onCreate");
        // binding must be set here, before BottomNavigationContainerComponent receives it.
        binding = bindLayout(R.layout.activity_main);

        // navigation
        bottomNavigation = new BottomNavigationContainerComponent(this, binding);

        // Only a fresh start adds MusicFragment; on recreation the fragment manager restores the
        // fragments it held, and replacing here would discard them.
        if (savedInstanceState == null) {
            // Set bottom navigation menu item
            bottomNavigation.selectTab(0, false);
            // Open fragment in tab Music box
            fragment = MusicFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.contentFragment, fragment, "HOME_FRAGMENT");
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commit();
        }

        // go to another page instead of page home; a recreated screen keeps the page it shows
        if (savedInstanceState == null) handler.postDelayed(goToPageRunnable, 500L);

        TargetMessageIntentService.start(getActivityContext());

        DialogRatingApp.showIfDue(context);

        // Home data may not be loaded yet; onHomeDataEventBus repeats this bind on each
        // HomeDataEventBus.
        if (MyApplication.getHome() != null)
            binding.newAppView.bind(this, MyApplication.getHome().getNewApps());

        // init encoder instance
        EncodeAudioUtil.getInstance(context);
    }

    @Override
    public void initViews() {
        FirebaseAnalyticsUtil.logScreenView(this, "Home screen");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending runnable when the screen is destroyed within its 500 ms delay, so it
        // never touches a destroyed activity.
        handler.removeCallbacks(goToPageRunnable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeDataEventBus(HomeDataEventBus evenBus) {
        Log.info("LOG >> EvenBus : " + evenBus);

        if (MyApplication.getHome() != null)
            binding.newAppView.bind(this, MyApplication.getHome().getNewApps());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomMainMenuEvenBus(BottomMainMenuEvenBus evenBus) {
        // In shows the enabled central-button image, Out sets an empty image URI, and any other
        // value leaves the image as it is.
        switch (evenBus.getMenu()) {
            case In:
                bottomNavigation.getBinding().imageMenu.setActualImageResource(R.mipmap.ic_central_button_enable);
                break;
            case Out:
                bottomNavigation.getBinding().imageMenu.setImageURI("");
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEventBus(DownloadEventBus evenBus) {
        Log.info("LOG >> EvenBus : " + evenBus);
        Song song = evenBus.getSong();
        // SUCCESS opens the recording screen for the song, ERROR shows an error dialog, and any
        // other type is ignored.
        switch (evenBus.getType()) {
            case SUCCESS:
                RecordingActivity.start(this, song);
                break;
            case ERROR:
                BaseMaterialDialogBuilder.create(context)
                        .icon(IconsHelper.getErrorIcon())
                        .title(R.string.downloading)
                        .content(R.string.error_message)
                        .positiveText(R.string.ok)
                        .show();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetMessageClickEventBus(TargetMessageClickEventBus evenBus) {
        Log.info("LOG >> EvenBus : " + evenBus);
        TargetInformationBanner target = evenBus.getBanner();
        // Only the app and url action types are handled; other values do nothing.
        switch (target.getActionType()) {
            case "app":
                String category = null;
                String item = target.getItem();
                String action = "Click";
                String label = "";
                // Each known category sets the same category text and its own label; the drawer is
                // closed first for new_app, rate_app, share_app, update_app and more_app but not
                // for the others.
                switch (target.getAppCategory()) {
                    case "feedback":
                        category = "Information banner";
                        Home.sendFeedback(this);
                        label = "Click on 'Feedback'";
                        break;
                    case "new_app":
                        hideOverlay();
                        category = "Information banner";
                        ApplicationUtil.installApp(context, item);
                        label = "Click on install new app";
                        break;
                    case "rate_app":
                        hideOverlay();
                        category = "Information banner";
                        ApplicationUtil.openStorePage(context);
                        label = "Click on rating 'Rate App'";
                        break;
                    case "share_app":
                        hideOverlay();
                        category = "Information banner";
                        MyApplication.getHome().shareSocial(context);
                        label = "Click on 'Share app to your friends'";
                        break;
                    case "update_app":
                        hideOverlay();
                        category = "Information banner";
                        ApplicationUtil.openStorePage(context);
                        label = "Click on update app";
                        break;
                    case "open_notification":
                        category = "Information banner";
                        // open_notification selects tab 2 with PAGE_MENU_NOTIFICATION as page,
                        // while more_app selects tab 2 with no page.
                        bottomNavigation.selectTab(2, false, "PAGE_MENU_NOTIFICATION");
                        label = "Click on notification song";
                        break;
                    case "more_app":
                        hideOverlay();
                        category = "Information banner";
                        bottomNavigation.selectTab(2, false, null);
                        label = "Click on more app";
                        break;
                    case "search_singer":
                        category = "Information banner";
                        bottomNavigation.selectTab(1, false, "PAGE_SINGER");
                        label = "Click on singers";
                        break;
                    case "open_a_song_in_search_screen":
                        category = "Information banner";
                        // This case uses the banner item as the search keyword, while open_search
                        // opens the plain search page.
                        replaceFragment(SearchFragment.newPredictFragment("PAGE_SEARCH_SONG", item), "PAGE_SEARCH_SONG", false, true);
                        label = "Click on search a song";
                        break;
                    case "open_search":
                        category = "Information banner";
                        replaceFragment(SearchFragment.newPageFragment("PAGE_SEARCH_SONG"), "PAGE_SEARCH_SONG", false, true);
                        label = "Click on search";
                        break;
                }
                // An unknown category leaves label empty, so nothing is logged to Firebase or
                // Answers.
                if (!TextUtils.isEmpty(label)) {
                    FirebaseAnalyticsUtil.logEvent(category, action, label);
                    Answers.getInstance().logCustom(new CustomEvent(category)
                            .putCustomAttribute(category, label));
                }
                break;
            case "url":
                // An empty item skips the link entirely, including the analytics events.
                if (!TextUtils.isEmpty(target.getItem())) {
                    hideOverlay();
                    String url = target.getItem();
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://" + url;
                    }
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    FirebaseAnalyticsUtil.logEvent("Information banner", "Click", "Click on link");
                    Answers.getInstance().logCustom(new CustomEvent("Information banner")
                            .putCustomAttribute("Information banner", "Click on link"));
                }
                break;
        }
    }
    private void hideOverlay() {
        // drawerLayout can be null in the binding, so closing drawers is guarded.
        if (binding.drawerLayout != null) binding.drawerLayout.closeDrawers();
    }

    public BottomNavigationContainerComponent getBottomNavigation() {
        return bottomNavigation;
    }

    /**
     * A song with a video file opens the recording screen at once. Otherwise the download dialog
     * opens when a network is available, and without one a no-connection message is shown.
     */
    public void downloadSong(Song song) {
        Log.info("LOG >> downloadKaraoke : " + song);
        if (song.hasVideoFile()) {
            RecordingActivity.start(this, song);
            return;
        }
        if (ApplicationUtil.isNetworkAvailable(context)) {
            new DialogDownloading(this, song).show();
        } else {
            InternetUtil.showNoConnection(context);
        }
    }
}
