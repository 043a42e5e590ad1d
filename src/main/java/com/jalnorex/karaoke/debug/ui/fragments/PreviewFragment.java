/*
 * Previews a new recording before it is saved by playing the karaoke video and the merged WAV
 * recording together, keeping the recording a fixed offset ahead of the video. Each player has its
 * own Handler and MyExoRunnable; play, pause and volume changes are posted as ExoState values
 * after the recording is re-seeked to the video position plus seekOffset. Save starts
 * RenderService, whose PreviewRenderingEventBus events drive the merge dialog and, on success,
 * switch to PlayRecordedActivity. onDestroyView drops pending posts and releases both players.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.snackbar.Snackbar;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.databinding.FragmentPreviewBinding;
import com.jalnorex.karaoke.debug.eventbus.PreviewEventBus;
import com.jalnorex.karaoke.debug.eventbus.PreviewRenderingEventBus;
import com.jalnorex.karaoke.debug.eventbus.VolumeEventBus;
import com.jalnorex.karaoke.debug.ffmpeg.FFmpegExecuteBinaryResponseHelper;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.player.ExoState;
import com.jalnorex.karaoke.debug.player.MyExoPlayer;
import com.jalnorex.karaoke.debug.player.MyExoRunnable;
import com.jalnorex.karaoke.debug.services.RenderService;
import com.jalnorex.karaoke.debug.ui.activities.PlayRecordedActivity;
import com.jalnorex.karaoke.debug.ui.dialog.DialogMergeKaraoke;
import com.jalnorex.karaoke.debug.ui.fragments.view.RecorderView;
import com.jalnorex.karaoke.debug.ui.helper.WatermarkGeneratorHelper;

import java.io.File;

import brameno.library.utils.Log;
import brameno.library.widget.MySnackBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@FragmentWithArgs
public class PreviewFragment extends BaseFragment<FragmentPreviewBinding> {

    /**
     * Filled from "song" by PreviewFragmentBuilder.injectArguments; used for the title, the
     * recorder view, the merge dialog and the render request.
     */
    @Arg
    Song song;

    /**
     * Null until setupList runs, so rendering events that arrive earlier are ignored by the guard
     * in onPreviewRenderingEventBus.
     */
    private DialogMergeKaraoke mergeDialog;

    /**
     * How far the recording runs ahead of the video in every seek: the recording sits at 10 when
     * the video is at 0.
     */
    private int seekOffset = 10;
    private PlayerView playerView = null;
    /**
     * Plays the karaoke video and drives playerView; its position is the reference that the
     * recording follows.
     */
    MyExoPlayer songPlayer = null;
    /**
     * Plays the merged recording and stays null when no merged WAV file exists.
     */
    private MyExoPlayer recordingPlayer = null;
    /**
     * One Handler and one runnable per player; each runnable is bound to its player with
     * setExoPlayer and posted only on its own Handler.
     */
    private Handler songHandler = new Handler();
    private Handler recordingHandler = new Handler();
    private MyExoRunnable songRunnable = new MyExoRunnable();
    private MyExoRunnable recordingRunnable = new MyExoRunnable();
    private FFmpegExecuteBinaryResponseHelper ffmpegHelper = null;
    private RecorderView.Callback callback = new PreviewRecorderCallback(this);

    /**
     * Re-syncs before playing. With the video at 5000, the recording is seeked to 5010, and then
     * both runnables are posted with Play.
     */
    final void startPlayback() {
        binding.recorderView.animateCd(RecorderView.AnimationCDState.Play);

        recordingPlayer.seekTo(songPlayer.getCurrentPosition() + seekOffset);

        postSongState(ExoState.Play);
        postRecordingState(ExoState.Play);
    }

    final void resetProgress() {
        binding.playerTimerView.resetTimer();
    }

    /**
     * Pauses and rewinds both players directly rather than through the handlers, restoring the
     * starting alignment (video 0, recording 10), and marks both runnables End. Called when
     * rendering is preparing.
     */
    final void stopPlayback() {
        songPlayer.pause();
        recordingPlayer.pause();

        songPlayer.seekTo(0);
        recordingPlayer.seekTo(seekOffset);

        recordingRunnable.setState(ExoState.End);
        songRunnable.setState(ExoState.End);

        binding.recorderView.animateCd(RecorderView.AnimationCDState.Stop);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupPlayerListener() {
        recordingPlayer.setAnalyticsListener(new PreviewAnalyticsListener(this));
    }

    /**
     * Checks the shared merged WAV path from Song; when the file is absent, no recording player is
     * created.
     */
    private void initRecordingPlayer() {
        String mergedFilePath = Song.getMergedWavPath();
        File mergedFile = new File(mergedFilePath);
        if (mergedFile.exists()) {
            recordingPlayer = new MyExoPlayer(getContext());
            recordingPlayer.prepare(mergedFilePath);
            recordingPlayer.seekTo(seekOffset);
            recordingRunnable.setExoPlayer(recordingPlayer);
        }
    }

    /**
     * Prepares the karaoke video path, rewinds to 0, binds it to its runnable and shows it in
     * playerView; only this player is displayed.
     */
    private void initSongPlayer() {
        songPlayer = new MyExoPlayer(getContext());

        songPlayer.prepare(Song.getKaraokeVideoPath());
        songPlayer.seekTo(0);
        songRunnable.setExoPlayer(songPlayer);
        playerView.setPlayer(songPlayer.getPlayer());
    }

    /**
     * Uses the same re-sync as startPlayback, so a video at 5000 puts the recording at 5010 and a
     * later resume starts aligned; both runnables are then posted with Pause.
     */
    final void pausePlayback() {
        binding.recorderView.animateCd(RecorderView.AnimationCDState.Stop);

        recordingPlayer.seekTo(songPlayer.getCurrentPosition() + seekOffset);

        postSongState(ExoState.Pause);
        postRecordingState(ExoState.Pause);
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
        binding.toolbarBinding.btn2.setVisibility(View.GONE);
        binding.toolbarBinding.btn3.setVisibility(View.GONE);
    }

    @Override
    public void setupList() {
        Log.info(song);

        mergeDialog = new DialogMergeKaraoke(getBaseActivity(), song);
        binding.recorderView.bind(this, song, callback);
        playerView = binding.videoView;

        resetProgress();

        // The song player comes first and the recording player second. The listener set up next,
        // and the timer below, both attach to recordingPlayer.
        initSongPlayer();
        initRecordingPlayer();
        setupPlayerListener();

        binding.playerVolumeView.setupUI(this);
        // The timer follows the recording player, not the video.
        binding.playerTimerView.setPlayer(this, recordingPlayer);
        binding.layoutController.setupUI(getActivityContext());

        // Playback starts automatically once both players and the listener are in place.
        startPlayback();

        WatermarkGeneratorHelper.generateWatermark(getContext());

        MySnackBar.create(binding.playerTimerView).setMessage(R.string.preview_song_msg).setDuration(Snackbar.LENGTH_LONG).setInfoStyle().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_preview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pending posts are removed before the players are released, so no queued state change
        // reaches a released player.
        songHandler.removeCallbacks(songRunnable);
        recordingHandler.removeCallbacks(recordingRunnable);
        if (ffmpegHelper != null) {
            ffmpegHelper.cancelEncoding();
        }

        if (songPlayer != null) {
            songPlayer.release();
        }

        if (recordingPlayer != null) {
            recordingPlayer.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreviewEventBus(PreviewEventBus event) {
        // Save hands the song to RenderService and Cancel closes the hosting activity; other
        // states are ignored.
        switch (event.getState()) {
            case Save:
                RenderService.startRender(getContext(), song);
                break;
            case Cancel:
                getActivity().finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreviewRenderingEventBus(PreviewRenderingEventBus event) {
        if (mergeDialog == null) return;
        switch (event.getState()) {
            case Preparing:
                // Stops and realigns both players before the merge dialog is shown.
                stopPlayback();
                mergeDialog.showWithAd();
                break;
            case Progressing:
                // Appending "" turns the message into text, so a null message is shown as "null".
                mergeDialog.updateContent(event.getMessage() + "", 0, 0);
                break;
            case Failure:
                // Failure has no break. The error snackbar appears only when a message is present,
                // and then control falls into Cancel, which dismisses the dialog in either case.
                if (event.getMessage() != null) {
                    MySnackBar.create(binding.getRoot())
                            .setActivity(getActivity())
                            .setErrorStyle()
                            .setLongDuration()
                            .setErrorMessage(R.string.render_error_message)
                            .show();
                }
            case Cancel:
                mergeDialog.dismiss();
                break;
            case Success:
                // Success closes this activity and opens PlayRecordedActivity with the song
                // carried by the event, passing PreviewFragment.class as the caller.
                mergeDialog.dismiss();
                getActivity().finish();
                PlayRecordedActivity.start(getBaseActivity(), event.getSong(), PreviewFragment.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.info("LOG >> onResume");

        setCurrentFragment(this);
        setBottomBarVisible(false);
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

        // The Volume state goes to only one player: the recording's runnable when the video volume
        // is 0, otherwise the video's runnable.
        if (songPlayer.getVolume() == 0) {
            postRecordingState(ExoState.Volume);
        } else {
            postSongState(ExoState.Volume);
        }
    }

    /**
     * Stores the state in the recording runnable and posts it to that runnable's Handler;
     * postSongState does the same for the video.
     */
    private void postRecordingState(ExoState state) {
        recordingRunnable.setState(state);
        recordingHandler.post(recordingRunnable);
    }

    private void postSongState(ExoState state) {
        songRunnable.setState(state);
        songHandler.post(songRunnable);
    }
}
