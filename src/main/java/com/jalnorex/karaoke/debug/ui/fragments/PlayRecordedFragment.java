/*
 * Plays back a finished recording of a song, with the CD animation, a timer, volume control and a
 * feedback button. setupList binds the recorder view, creates and starts a player on the song's
 * user tag directory, seeks ahead when a merged WAV exists, and attaches the analytics listener.
 * onStart and onStop run the timer, and onDestroyView releases the player. Each VolumeEventBus
 * event copies the system music stream volume into the player.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.databinding.FragmentPreviewBinding;
import com.jalnorex.karaoke.debug.eventbus.VolumeEventBus;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.player.MyExoPlayer;
import com.jalnorex.karaoke.debug.ui.dialog.DialogConfirmFeedback;
import com.jalnorex.karaoke.debug.ui.fragments.view.RecorderView;

import java.io.File;

import brameno.library.base.MyApplication;
import brameno.library.utils.Log;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@FragmentWithArgs
public class PlayRecordedFragment extends BaseFragment<FragmentPreviewBinding> {

    /**
     * Filled from the "song" argument by PlayRecordedFragmentBuilder.injectArguments; setupViews
     * and setupList both read it.
     */
    @Arg
    Song song;

    /**
     * Position given to player.seekTo, used only when the merged recording file exists; otherwise
     * playback stays at 0.
     */
    private int seekPosition = 10;
    private PlayerView playerView = null;
    /**
     * Null until initPlayer runs in setupList, which is why onDestroyView checks it before
     * releasing.
     */
    MyExoPlayer player = null;
    /**
     * Created with this fragment and handed to recorderView.bind in setupList.
     */
    private RecorderView.Callback callback = new PlayRecordedRecorderCallback(this);

    @SuppressLint("ClickableViewAccessibility")
    private void setupPlayerListener() {
        player.setAnalyticsListener(new PlayRecordedAnalyticsListener(this));
    }

    /**
     * Checks the shared merged WAV path from Song, not this song's own directory. When that file
     * exists, the already started player jumps from 0 to seekPosition (10).
     */
    private void seekIfRecorded() {
        String recordedFilePath = Song.getMergedWavPath();
        File recordedFile = new File(recordedFilePath);
        if (recordedFile.exists()) {
            player.seekTo(seekPosition);
        }
    }

    /**
     * Prepares the song's user tag directory, rewinds to 0, connects the underlying player to
     * playerView and starts playback, then switches the CD animation to Play.
     */
    private void initPlayer() {
        player = new MyExoPlayer(getContext());

        player.prepare(song.getUserTagDirectory());
        player.seekTo(0);

        playerView.setPlayer(player.getPlayer());

        player.start();

        binding.recorderView.animateCd(RecorderView.AnimationCDState.Play);
    }

    /**
     * Resets the timer display and stops the CD animation. setupList calls it first, so the screen
     * starts stopped until initPlayer switches the animation back to Play.
     */
    final void stopRecorderAnimation() {
        binding.playerTimerView.resetTimer();
        binding.recorderView.animateCd(RecorderView.AnimationCDState.Stop);
    }


    @Override
    public void trackScreen() {

    }

    @Override
    protected void setupViews() {
        setupTopBar();

        setTitle(song.getTitle());

        binding.toolbarBinding.btnBack.setVisibility(View.VISIBLE);
        binding.toolbarBinding.btn0.setVisibility(View.GONE);
        binding.toolbarBinding.btn1.setVisibility(View.GONE);
        binding.toolbarBinding.btn3.setVisibility(View.GONE);

        // The btn2 slot becomes a bug-report button that opens the feedback dialog for this song;
        // btn0, btn1 and btn3 are hidden.
        binding.toolbarBinding.btn2.setImageResource(R.drawable.ic_bug_report_white_24dp);
        binding.toolbarBinding.btn2.setOnClickListener(v -> DialogConfirmFeedback.show(this, song));
    }

    @Override
    public void setupList() {
        Log.info(song);
        binding.recorderView.bind(this, song, callback);
        playerView = binding.videoView;

        stopRecorderAnimation();

        // initPlayer must come first, because the seek, the analytics listener and the timer
        // all use player.
        initPlayer();
        seekIfRecorded();
        setupPlayerListener();

        binding.playerVolumeView.setupUI(this);
        binding.playerTimerView.setPlayer(this, player);
        binding.layoutController.setupUI(getActivityContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_preview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.info("LOG >> onResume");

        setCurrentFragment(this);
        setBottomBarVisible(false);
        setHomeButtonEnabled(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.playerTimerView.startTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.playerTimerView.stopTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVolumeEventBus(VolumeEventBus event) {
        binding.playerVolumeView.updateVolume(event);
        // Reads the current STREAM_MUSIC level from the system AudioManager and passes the raw
        // step number unchanged, so a stream level of 7 becomes setVolume(7).
        AudioManager amanager = (AudioManager) MyApplication.appContext.getSystemService(Context.AUDIO_SERVICE);
        player.setVolume(amanager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
