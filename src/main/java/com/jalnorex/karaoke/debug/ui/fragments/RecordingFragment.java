/*
 * Runs one karaoke take. A song player shows the song video, and an optional second player plays
 * the recorded track held seekOffset ahead of it. A recorder writes to the WAV file at
 * Song.getRecordedWavPath(). Recording moves through states posted on the EventBus:
 * PrepareRecording, then a preparation dialog, then StartRecording, StopRecording, MergeRecording
 * and MergedSuccess, each handled in onRecordingEventBus. Seeks and some pauses act on the players
 * directly, while states such as Mute, Play and Volume are set on one reused runnable per player
 * and posted to that player's handler. initComponents must run before the event handlers, since
 * they use the players, encoder helper and echo helper it creates.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;

import com.echo.EchoHelper;
import com.google.android.exoplayer2.ui.PlayerView;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.databinding.FragmentRecordingBinding;
import com.jalnorex.karaoke.debug.eventbus.RecorderNotSupportEventBus;
import com.jalnorex.karaoke.debug.eventbus.RecordingEventBus;
import com.jalnorex.karaoke.debug.eventbus.VolumeEventBus;
import com.jalnorex.karaoke.debug.ffmpeg.EncodeAudioUtil;
import com.jalnorex.karaoke.debug.ffmpeg.FFmpegExecuteBinaryResponseHelper;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.player.ExoState;
import com.jalnorex.karaoke.debug.player.MyExoPlayer;
import com.jalnorex.karaoke.debug.player.MyExoRunnable;
import com.jalnorex.karaoke.debug.recorder.AppGlobals;
import com.jalnorex.karaoke.debug.recorder.CoreRecorder;
import com.jalnorex.karaoke.debug.recorder.RecordingConfig;
import com.jalnorex.karaoke.debug.recorder.Utility;
import com.jalnorex.karaoke.debug.services.IncreaseSingIntentService;
import com.jalnorex.karaoke.debug.state.RecordingState;
import com.jalnorex.karaoke.debug.ui.activities.PreviewActivity;
import com.jalnorex.karaoke.debug.ui.dialog.DialogConfirmFeedback;
import com.jalnorex.karaoke.debug.ui.dialog.DialogDeviceNotSupport;
import com.jalnorex.karaoke.debug.ui.dialog.DialogNotSupportRecording;
import com.jalnorex.karaoke.debug.ui.dialog.DialogPrepareKaraoke;
import com.jalnorex.karaoke.debug.ui.fragments.view.RecorderView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import brameno.library.utils.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * RecordingFragmentBuilder stores the song under the key song, and its inject method copies it
 * into the song field that every setup step reads.
 */
@FragmentWithArgs
public class RecordingFragment extends BaseFragment<FragmentRecordingBinding> {
    //==============================================================================================
    //
    //    VARIABLES
    //
    //==============================================================================================

    @Arg public Song song;
    /**
     * Created in initComponents, registered in onResume and unregistered in onPause, so it only
     * reacts while the fragment is resumed.
     */
    private HeadsetReceiver headsetReceiver;

    /**
     * Mirrors the last RecordingEventBus state handled; onRecorderNotSupportEventBus forces it
     * back to Idle.
     */
    private RecordingState recordingState = RecordingState.Idle;
    /**
     * Lead the recording player keeps over the song player: every resync seeks it to the song
     * position plus this value, and a rewind seeks it here instead of 0, so with the song at 5000
     * it is seeked to 5010.
     */
    int seekOffset = 10;

    private EchoHelper echoHelper = null;
    private PlayerView playerView = null;

    /**
     * Created in setupSongPlayer; most methods here call it without a null check, so they rely on
     * initComponents having run.
     */
    MyExoPlayer songPlayer = null;
    MyExoPlayer recordingPlayer = null;

    /**
     * One handler and one runnable per player; postSongState and postRecordingState set the
     * runnable's state and post it, and onDestroyView removes any still queued.
     */
    private Handler songHandler = new Handler();
    private Handler recordingHandler = new Handler();

    private MyExoRunnable songRunnable = new MyExoRunnable();
    private MyExoRunnable recordingRunnable = new MyExoRunnable();

    /**
     * Assigned only in prepareOutputFile, so StartRecording and MergeRecording rely on
     * PrepareRecording having been handled first; onDestroyView checks it for null, and onPause
     * only stops it when Utility.recording is set.
     */
    private CoreRecorder coreRecorder = null;
    /**
     * Static, so it can be read without a fragment instance; set to true when StartRecording is
     * handled.
     */
    static public boolean isRecording = false ;

    /**
     * Built in setupEncoder; MergeRecording runs operation 2 on this same instance, and
     * onDestroyView cancels it.
     */
    FFmpegExecuteBinaryResponseHelper ffmpegHelper = null;

    /**
     * Both callbacks keep a reference to this fragment; one is handed to the recorder view in
     * initComponents, the other to the FFmpeg helper in setupEncoder.
     */
    private RecorderView.Callback recorderCallback = new RecordingRecorderCallback(this);
    private FFmpegExecuteBinaryResponseHelper.Callback ffmpegCallback = new RecordingFfmpegCallback(this);


    //==============================================================================================
    //
    //     PROCESS
    //
    //==============================================================================================

    /************************************
     * Recording Music Player
     ************************************/
    final void prepareRecordingPlayer() {
        /*
         * If recording file not available
         * Do not create object
         *
        * */
        File recordedAudio = new File(Song.getLeftSoundPath());
        // With no recorded file, recordingPlayer stays null, and the pause, resume, stop, prepare
        // and start paths check for that. songPlayer must already be set up before this runs.
        if (recordedAudio.exists()) {
            // Starts muted and seekOffset in, the same point stopPlayback rewinds it to.
            recordingPlayer = new MyExoPlayer(getContext());
            recordingPlayer.prepare(Song.getLeftSoundPath());
            recordingPlayer.setMuted(true);
            recordingPlayer.seekTo(seekOffset);

            // Binding the runnable lets postRecordingState act on this player.
            recordingRunnable.setExoPlayer(recordingPlayer);
        }
    }

    final void pauseRecording() {
        binding.recorderView.animateCd(RecorderView.AnimationCDState.Stop);
        if (recordingPlayer != null) {
            // Resyncs the recording player to the song position plus seekOffset before both get
            // Pause, so both stop at matching points.
            recordingPlayer.seekTo(songPlayer.getCurrentPosition() + seekOffset);
        }
        postSongState(ExoState.Pause);
        postRecordingState(ExoState.Pause);
    }

    final void resumeRecording() {
        binding.recorderView.animateCd(RecorderView.AnimationCDState.Play);
        if (recordingPlayer != null) {
            // Same resync as pauseRecording, then both runnables get Play.
            recordingPlayer.seekTo(songPlayer.getCurrentPosition() + seekOffset);
        }
        postSongState(ExoState.Play);
        postRecordingState(ExoState.Play);
    }

//--------------------------------------------------------------------------------------------------------
//
//    RECORDER VIEW

    final void initRecorderView() {
        // Resets the recorder view to an unchecked switch with the toggle hidden; setupEncoder
        // also calls this when the device cannot encode.
        binding.recorderView.setSwitchChecked(false);
        binding.recorderView.setToggleVisible(false);
        binding.playerTimerView.getProgressBar().setOnSeekBarChangeListener(new RecordingSeekBarListener(this));
    }

    final void resetProgress() {
        binding.playerTimerView.resetTimer();
    }

//--------------------------------------------------------------------------------------------------------
//
//    ENCODER' PROCESS

    private void setupEncoder() {
        Song.deleteTempFiles();
        ffmpegHelper = new FFmpegExecuteBinaryResponseHelper(getContext(), song, ffmpegCallback);
        // Operation 1 only runs when EncodeAudioUtil reports encoding support; otherwise the
        // not-supported dialog is shown and the recorder view reset, while ffmpegHelper is still
        // kept for MergeRecording and onDestroyView.
        if (EncodeAudioUtil.getInstance(getContext()).isEncodeSupport())
        {
            ffmpegHelper.runOperation(1);
        }else {
            new DialogDeviceNotSupport(getBaseActivity());
            initRecorderView();
        }
    }

    final void stopPlayback() {
        // Rewinds rather than releases: both players pause and return to their start points (0 and
        // seekOffset), and End is set on both runnables without posting them; onPause and
        // MergeRecording call this.
        songPlayer.pause();
        if (recordingPlayer != null) recordingPlayer.pause();

        songPlayer.seekTo(0);
        if (recordingPlayer != null) recordingPlayer.seekTo(seekOffset);

        songRunnable.setState(ExoState.End);
        recordingRunnable.setState(ExoState.End);
        binding.recorderView.animateCd(RecorderView.AnimationCDState.Stop);
    }

//--------------------------------------------------------------------------------------------------------
//
//    ANALYTIC LISTENER

    @SuppressLint("ClickableViewAccessibility")
    private void setupPlayerListener() {
        // Only the song player gets an analytics listener, and it is handed this fragment.
        songPlayer.setAnalyticsListener(new RecordingAnalyticsListener(this));
    }

//--------------------------------------------------------------------------------------------------------
//
//    RECORDING OUTPUT STREAM FILE

    private void prepareOutputFile(){
        coreRecorder = CoreRecorder.getInstance(getContext());
        // The old WAV is deleted, and the new stream is kept in the shared AppGlobals.outputStream
        // rather than in a field here.
        File file = new File(Song.getRecordedWavPath());
        file.delete();

        // If the file cannot be opened, the error is only printed and the steps below still run,
        // with AppGlobals.outputStream not reassigned.
        try {
            AppGlobals.outputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Recorder setup and the reset to RecordingConfig.defaultMode happen on every
        // PrepareRecording, so each take starts in the default mode.
        Utility.initRecorder();
        RecordingConfig.mode = RecordingConfig.defaultMode;
    }
//--------------------------------------------------------------------------------------------------------

    private void setupSongPlayer() {
        // Starts unmuted at position 0; playerView must already be set, as initComponents does,
        // because the view is attached to this player.
        songPlayer = new MyExoPlayer(getContext());
        songPlayer.prepare(song.getVideoFilePath());
        songPlayer.setMuted(false);
        songPlayer.seekTo(0);

        songRunnable.setExoPlayer(songPlayer);
        playerView.setPlayer(songPlayer.getPlayer());
    }


    //==============================================================================================
    //
    //     OVERRIDE
    //
    //==============================================================================================

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recording;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Log.info("onDestroyView");

        // Queued runnables are removed before the players are released, so no posted state runs
        // against a released player; recordingPlayer and coreRecorder are null-checked because
        // they stay null without a recorded file or before PrepareRecording.
        songHandler.removeCallbacks(songRunnable);
        recordingHandler.removeCallbacks(recordingRunnable);
        if (ffmpegHelper != null) ffmpegHelper.cancelEncoding();
        if (songPlayer != null) songPlayer.release();
        if (recordingPlayer != null) recordingPlayer.release();
        if (coreRecorder != null) coreRecorder.stopRecording();
        if (echoHelper != null) echoHelper.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.info("onPause");

        // Balances the registration made in onResume.
        getActivity().unregisterReceiver(headsetReceiver);

        // A failure in these steps is logged rather than thrown from onPause, and any steps after
        // the failing one are skipped.
        try
        {
            if (Utility.recording) coreRecorder.stopRecording();
            binding.recorderView.setControlsEnabled(true);
            stopPlayback();
        } catch (Exception e) {
            Log.error(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecorderNotSupportEventBus(RecorderNotSupportEventBus event) {
        // Falls back to Idle after showing the not-supported dialog: the echo helper stops,
        // controls come back, the switch is unchecked and both players are paused through
        // pauseRecording.
        Log.info(event);
        DialogNotSupportRecording.show(getContext());
        recordingState = RecordingState.Idle;
        echoHelper.stop();
        binding.recorderView.setControlsEnabled(true);
        binding.recorderView.setSwitchChecked(false);
        binding.recorderView.animateCd(RecorderView.AnimationCDState.Stop);
        pauseRecording();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordingEventBus(RecordingEventBus event) {
        Log.info("LOG >> event : " + event);
        // Stored before the switch, so recordingState already holds the new value while its branch
        // runs.
        recordingState = event.getState();
        switch (event.getState()) {
            case Idle:
                binding.recorderView.animateCd(RecorderView.AnimationCDState.Stop);
                break;
            case PrepareRecording:
                {
                    // Controls are locked, the output file opened, the players synced and muted;
                    // StartRecording is only posted when the prepare dialog invokes its callback.
                    binding.recorderView.setControlsEnabled(false);
                    prepareOutputFile();
                    if (recordingPlayer != null) recordingPlayer.seekTo(songPlayer.getCurrentPosition() + seekOffset);
                    postSongState(ExoState.Mute);
                    postRecordingState(ExoState.Mute);
                    new DialogPrepareKaraoke(getContext(),
                            () -> EventBus.getDefault().post(new RecordingEventBus(RecordingState.StartRecording)));
                }

                break;
            case StartRecording:
                // Uses the coreRecorder from PrepareRecording; both players rewind to their start
                // points and play together, song muted and recording unmuted, and the sing count
                // is raised once per take started.
                coreRecorder.startRecording();
                binding.recorderView.setControlsEnabled(false);
                binding.recorderView.setSwitchChecked(true);
                binding.recorderView.animateCd(RecorderView.AnimationCDState.Play);
                songPlayer.seekTo(0);
                if (recordingPlayer != null) recordingPlayer.seekTo(seekOffset);
                songPlayer.setPlayWhenReady(true);
                if (recordingPlayer != null) recordingPlayer.setPlayWhenReady(true);
                isRecording = true;
                postSongState(ExoState.Mute);
                postRecordingState(ExoState.Unmute);
                /*** Increase sing count ***/
                IncreaseSingIntentService.start(getContext(), this.song);
                break;
            case StopRecording:
                // Does not stop the recorder itself; it posts MergeRecording, which EventBus
                // delivers at once because the post comes from the main thread.
                echoHelper.stop();
                binding.recorderView.setControlsEnabled(true);
                binding.recorderView.animateCd(RecorderView.AnimationCDState.Stop);
                EventBus.getDefault().post(new RecordingEventBus(RecordingState.MergeRecording));
                break;
            case MergeRecording:
                // The recorder and playback stop before operation 2 runs on the helper built in
                // setupEncoder.
                coreRecorder.stopRecording();
                stopPlayback();
                ffmpegHelper.runOperation(2);
                break;
            case MergedSuccess:
                // Opens the preview for this song; this class does not post MergedSuccess itself.
                binding.recorderView.animateCd(RecorderView.AnimationCDState.Stop);
                PreviewActivity.start(getBaseActivity(), song);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.info("onResume");

        // Event bus registration is repeated on every resume.
        registerEventBus(this);
        setEventBusEnabled(false);

        // Listens for headset plug changes only while resumed, matching the unregister in onPause.
        IntentFilter intentFilter = new IntentFilter(android.content.Intent.ACTION_HEADSET_PLUG);
        getActivity().registerReceiver(headsetReceiver, intentFilter);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.info("onStart");
        // The timer runs between onStart and onStop.
        binding.playerTimerView.startTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.info("onStop");
        binding.playerTimerView.stopTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVolumeEventBus(VolumeEventBus event) {
        // The volume view updates first, then Volume goes to the recording runnable when the song
        // player is at 0f and to the song runnable otherwise; a song volume of 0.5f posts to the
        // song runnable.
        binding.playerVolumeView.updateVolume(event);
        if (songPlayer.getVolume() == 0f) {
            postRecordingState(ExoState.Volume);
        } else {
            postSongState(ExoState.Volume);
        }
    }

    @Override
    public void initComponents() {
        // Order matters: song directories are created before any path is used, playerView is set
        // before setupSongPlayer attaches to it, and songPlayer exists before the listener and
        // timer view take it.
        Log.info(song);

        MyApplication.createSongDirectories();
        song.prepareDirectory();
        echoHelper = new EchoHelper(getContext());
        headsetReceiver = new HeadsetReceiver();
        playerView = binding.videoView;

        resetProgress();
        setupEncoder();

        setupSongPlayer();
        prepareRecordingPlayer();
        binding.recorderView.bind(this, song, recorderCallback);
        setupPlayerListener();

        binding.playerVolumeView.setupUI(this);
        binding.playerTimerView.setPlayer(this, songPlayer);
        binding.layoutController.setupUI(getActivityContext());
    }

    @Override
    public void trackScreen() {
    }

    @Override
    protected void setupViews() {
        setupTopBar();

        setTitle(song.getTitle());
        // Shows back, hides btn0 and the menu, and turns btn2 into a bug-report button that opens
        // the feedback dialog for this song.
        binding.toolbarBinding.btnBack.setVisibility(View.VISIBLE);
        binding.toolbarBinding.btn0.setVisibility(View.GONE);
        binding.toolbarBinding.btnMenu.setVisibility(View.GONE);
        binding.toolbarBinding.btn2.setImageResource(R.drawable.ic_bug_report_white_24dp);
        binding.toolbarBinding.btn2.setOnClickListener(v -> DialogConfirmFeedback.show(this, song));
    }

    void postRecordingState(ExoState state) {
        // One runnable instance is reused per player, so its state is set just before it is posted
        // to the matching handler.
        recordingRunnable.setState(state);
        recordingHandler.post(recordingRunnable);
    }

    void postSongState(ExoState state) {
        // Song-player counterpart of postRecordingState.
        songRunnable.setState(state);
        songHandler.post(songRunnable);
    }

    //==============================================================================================
    //
    //     INNER CLASS
    //
    //==============================================================================================

    /* detects headphones plugged in and out */
    private class HeadsetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(android.content.Intent.ACTION_HEADSET_PLUG)) {
                // The state extra is 0 when unplugged and 1 when plugged; a missing extra reads as
                // -1, matches no case and leaves the echo helper unchanged.
                int state = intent.getIntExtra("state", -1);

                switch (state) {
                    case 0:
                        Log.debug("Headset is unplugged");
                        echoHelper.setHeadsetPlugged(false);
                        break;
                    case 1:
                        Log.debug("Headset is plugged");
                        echoHelper.setHeadsetPlugged(true);
                        break;
                }
            }
        }
    }

}
