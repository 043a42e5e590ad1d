/*
 * Hosts the recording screen as a single fragment for one song. start first decides whether to
 * open the screen at all: when an ad-click prompt is due, it shows that dialog and stops;
 * otherwise it launches through RecordingActivityStarter. onCreate then builds the recording
 * fragment from the song, puts it into the content container and fills the new-apps view when home
 * data exists.
 */
package com.jalnorex.karaoke.debug.ui.activities;

import activitystarter.Arg;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseActivity;
import com.jalnorex.karaoke.debug.databinding.ActivitySingleFragmentBinding;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.ui.fragments.RecordingFragmentBuilder;

import brameno.library.base.MyApplication;
import brameno.library.dialog.DialogClickAd;
import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.model.SettingApp;
import brameno.library.utils.ApplicationUtil;
import brameno.library.utils.Log;

public class RecordingActivity extends BaseActivity<ActivitySingleFragmentBinding> {

    @Arg
    Song song;

    /**
     * start activity to recording audio.
     */
    public static void start(@NonNull BaseActivity activity,
                             @NonNull Song song) {
        // The ad dialog replaces the launch only when all three checks pass: the device is online,
        // settings report the ad-click day as stale, and the ad configuration is enabled. If the
        // device is offline, the day is not stale, or ads are disabled, the screen opens directly.
        // When the dialog shows, no recording screen is started.
        if (ApplicationUtil.isOnline(activity)) {
            SettingApp settingApp = MyApplication.getSettingApp();
            if (settingApp.isDayClickedAdStale()) {
                if (settingApp.getAdConfigure().isEnabled()) {
                    DialogClickAd dialred = new DialogClickAd(activity, settingApp.getAdConfigure());
                    dialred.showDialog();
                    return;
                }
            }
        }
        activity.startActivity(RecordingActivityStarter.getIntent(activity, song));
    }

    @Override
    public void trackScreen() {
        FirebaseAnalyticsUtil.logScreenView(getActivityContext(), "Recording screen");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.info("LOG >> onCreate");
        binding = bindLayout(R.layout.activity_single_fragment);
        fragment = new RecordingFragmentBuilder(song).build();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.contentFragment, fragment, "HOME_FRAGMENT");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
        // This MyApplication is the app's own class, not the brameno one imported above for
        // settings. Home data comes only from this one.
        if (com.jalnorex.karaoke.debug.base.MyApplication.getHome()!=null) {
            binding.newAppView.init(this, com.jalnorex.karaoke.debug.base.MyApplication.getHome().getNewApps());
        }
    }

}
