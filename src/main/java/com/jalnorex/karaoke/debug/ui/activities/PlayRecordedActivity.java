/*
 * Hosts the play-recorded fragment for one song. The song and fromClazz @Arg fields are handled by
 * PlayRecordedActivityStarter, and start passes the caller's class name as fromClazz. onCreate
 * builds the fragment from the song, binds the new-apps view when home data is loaded and, when
 * the caller was PreviewFragment, shows a success toast.
 */
package com.jalnorex.karaoke.debug.ui.activities;

import activitystarter.Arg;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseActivity;
import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.databinding.ActivitySingleFragmentBinding;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.ui.fragments.PlayRecordedFragmentBuilder;
import com.jalnorex.karaoke.debug.ui.fragments.PreviewFragment;

import es.dmoral.toasty.Toasty;

import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.utils.Log;

/**
 * 播放预览渲染和录制好的歌曲
 */
public class PlayRecordedActivity extends BaseActivity<ActivitySingleFragmentBinding> {

    @Arg
    Song song;
    @Arg
    String fromClazz;

    /**
     * clazz must not be null, since its name is read while the intent is built.
     */
    public static void start(@NonNull BaseActivity activity, @NonNull Song song, Class<?> clazz) {
        activity.startActivity(PlayRecordedActivityStarter.getIntent(activity, song, clazz.getName()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.info("LOG >> onCreate");
        binding = bindLayout(R.layout.activity_single_fragment);

        fragment = new PlayRecordedFragmentBuilder(song).build();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The replace runs on every create, including recreation, so a restored fragment is
        // swapped for a fresh one.
        transaction.replace(R.id.contentFragment, fragment, "HOME_FRAGMENT");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();

        if (MyApplication.getHome() != null)
            binding.newAppView.bind(this, MyApplication.getHome().getNewApps());

        // isEmpty also covers a null fromClazz. For example, start(activity, song,
        // PreviewFragment.class) shows the toast, while any other class shows nothing.
        if (!TextUtils.isEmpty(fromClazz) && fromClazz.equals(PreviewFragment.class.getName())//从预览回来
        ) {
            Toasty.success(this, R.string.render_success_msg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void initViews() {
        FirebaseAnalyticsUtil.logScreenView(getActivityContext(), "Play video screen");
    }
}
