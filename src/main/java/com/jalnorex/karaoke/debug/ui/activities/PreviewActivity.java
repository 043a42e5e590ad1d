/*
 * Hosts the song preview screen as a single fragment. The song arrives as a starter argument, and
 * start builds the launch intent through PreviewActivityStarter. onCreate hands the song to a new
 * preview fragment, places it in the content container and, when home data exists, fills the
 * new-apps view from it. Pressing back asks whether to save the preview rather than leaving
 * directly.
 */
package com.jalnorex.karaoke.debug.ui.activities;

import activitystarter.Arg;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseActivity;
import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.databinding.ActivitySingleFragmentBinding;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.ui.dialog.DialogAskSavePreview;
import com.jalnorex.karaoke.debug.ui.fragments.PreviewFragmentBuilder;

import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.utils.Log;

public class PreviewActivity extends BaseActivity<ActivitySingleFragmentBinding> {
    @Arg
    Song song;

    /**
     * Starts the preview screen for the song.
     */
    public static void start(@NonNull BaseActivity activity, @NonNull Song song) {
        activity.startActivity(PreviewActivityStarter.getIntent(activity, song));
    }

    @Override
    public void trackScreen() {
        FirebaseAnalyticsUtil.logScreenView(getActivityContext(), "Preview screen");
    }

    /**
     * super is not called here, so back never finishes the screen by itself; leaving depends on
     * what the save dialog does.
     */
    @Override
    public void onBackPressed() {
        DialogAskSavePreview.show(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.info("LOG >> onCreate");
        binding = bindLayout(R.layout.activity_single_fragment);
        fragment = new PreviewFragmentBuilder(song).build();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.contentFragment, fragment, "HOME_FRAGMENT");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();

        // Home data may be null, in which case the new-apps view is left uninitialized.
        if (MyApplication.getHome()!=null) {
            binding.newAppView.init(this, MyApplication.getHome().getNewApps());
        }
    }
}
