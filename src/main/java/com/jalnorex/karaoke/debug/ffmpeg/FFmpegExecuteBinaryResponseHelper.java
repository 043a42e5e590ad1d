/*
 * Drives a chain of FFmpeg commands for one Song, optionally behind a blocking progress dialog.
 * runOperation picks the entry point: type 1 extracts the video-only track, and each success
 * starts the next step, stereo conversion and then channel extraction; type 2 merges the recorded
 * WAV with the left sound track; type 3 muxes the merged WAV into the karaoke video. The same
 * object is the response handler for every command, and setOperation records the running step so
 * that onSuccess, onProgress and onFailure can tag results and pick what follows. Reports quote
 * the command text read back from the shared EncodeAudioUtil.
 */
package com.jalnorex.karaoke.debug.ffmpeg;

import android.content.Context;
import android.util.TimingLogger;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.ui.activities.RecordingActivity;
import com.jalnorex.karaoke.debug.ui.helper.IconsHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import brameno.library.base.MyApplication;
import brameno.library.base.dialog.BaseMaterialDialogBuilder;
import brameno.library.utils.Log;
import brameno.library.utils.TimingLoggerUtil;

public class FFmpegExecuteBinaryResponseHelper extends ExecuteBinaryResponseHandler
{
    private Song song = null;

    //region --- Callback ---
    public interface Callback
    {
        /**
         * Every callback carries the step that produced it, taken from operation when the response
         * arrives.
         */
        void onProgress(AUDIO_FFMPEG type, String message);

        void onFailure(AUDIO_FFMPEG type, String cmd, String message);

        void onSuccess(AUDIO_FFMPEG type, String cmd);
    }

    private Callback callback = null;
    //endregion

    //region --- Callback Setter ---
    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }


    //endregion

    //region --- FFMPEG AUDIO ---
    public enum AUDIO_FFMPEG
    {
        /**
         * Step tags in run order; only the first two trigger a follow-up step in onSuccess.
         */
        EXTRACT_VIDEO_1,
        EXTRACT_WAV_2,
        EXTRACT_AUDIO_LEFT_RIGHT_3,
        MERGE_AUDIO_RECORD_4,
        MERGE_AUDIO_WITH_VIDEO_5,
        INCREASE_VOLUME_6,
    }

    /**
     * Source-only marker for runOperation's type argument; it declares no allowed values, so
     * nothing checks that only 1, 2 or 3 are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExecuteType
    {
    }

    /**
     * Current step, which must be set before any FFmpeg response arrives; each private step does
     * this by passing setOperation(...) as the handler.
     */
    private AUDIO_FFMPEG operation = null;

    /**
     * Returns this so the call can be handed straight to runCommand as the response handler.
     */
    public FFmpegExecuteBinaryResponseHelper setOperation(@NonNull AUDIO_FFMPEG operation)
    {
        this.operation = operation;
        return this;
    }

    //endregion

    //region --- Encode Audio Util ---
    private EncodeAudioUtil encodeUtil = null;
    //endregion

    public void setSong(Song song)
    {
        this.song = song;
    }

    //region --- Dialog ---
    private MaterialDialog dialog = null;

    public void dismissDialog()
    {
        if (dialog != null) dialog.dismiss();
    }
    //endregion

    private TimingLogger timingLogger = TimingLoggerUtil.create("ffmpeg 1");

    public FFmpegExecuteBinaryResponseHelper(@NonNull Context context, @NonNull Song song, @NonNull Callback
            callback)
    {
        this(context, song, true, callback);
    }

    public FFmpegExecuteBinaryResponseHelper(@NonNull Context context, @NonNull Song song, boolean usingProgresser,
                                             @NonNull Callback callback)
    {

        // The shared encoder is built with MyApplication.appContext, while the dialog below uses
        // the caller's context.
        encodeUtil = EncodeAudioUtil.getInstance(MyApplication.appContext);
        setSong(song);
        setCallback(callback);

        // Without the dialog, dialog stays null, and every use of it below is guarded.
        if (usingProgresser)
        {
            // Touch and back cannot cancel the dialog, and button presses do not close it on their
            // own; the dismiss listener stops FFmpeg, so every dismissal, including the one in
            // onFailure, also cancels encoding.
            dialog = BaseMaterialDialogBuilder.create(context)
                    .icon(IconsHelper.getAndroidIcon())
                    .title(R.string.encoding)
                    .content(R.string.app_name)
                    .widgetColorRes(R.color.yellowLight)
                    .autoDismiss(false)
                    .cancelable(false)
                    .negativeText(R.string.cancel)
                    .onNegative((dialog, which) ->
                    {
                        // Cancel dismisses the dialog, kills FFmpeg and closes the screen when the
                        // context is a RecordingActivity.
                        this.dialog.dismiss();
                        encodeUtil.cancelEncoding();
                        if (context instanceof RecordingActivity)
                            ((RecordingActivity) context).finish();
                    })
                    .cancelListener(dialog ->
                    {
                        dialog.dismiss();
                        encodeUtil.cancelEncoding();
                    })
                    .dismissListener(dialog -> this.cancelEncoding())
                    .progress(true, 0)
                    .progressIndeterminateStyle(true)
                    .build();
        }
    }

    public void cancelEncoding()
    {
        encodeUtil.cancelEncoding();
    }


    @Override
    public void onStart()
    {
        Log.info("onStart");
    }

    @Override
    public void onSuccess(String result)
    {
        // The listener hears about each step before the next one is started below.
        callback.onSuccess(operation, encodeUtil.getCmd());
        timingLogger.addSplit(operation.toString());
        // EXTRACT_VIDEO_1 leads to extractWav and EXTRACT_WAV_2 to extractAudioLeftRight; the
        // other steps end their chain, and nothing here dismisses the dialog, so it stays up until
        // dismissDialog is called or a failure closes it.
        switch (operation)
        {
            case EXTRACT_VIDEO_1:
                extractWav();
                break;
            case EXTRACT_WAV_2:
                extractAudioLeftRight();
                break;
            case EXTRACT_AUDIO_LEFT_RIGHT_3:
                break;
            case MERGE_AUDIO_RECORD_4:
                break;
            case MERGE_AUDIO_WITH_VIDEO_5:
                break;
            case INCREASE_VOLUME_6:
                break;
        }
    }

    // progress output of the running command
    @Override
    public void onProgress(String message)
    {
        // Replaces each pair of spaces with one, scanning left to right: four spaces become two,
        // and three spaces also become two.
        final String eMsg = message.replaceAll("(  )", " ");
        callback.onProgress(operation, eMsg);
        timingLogger.addSplit("onProgress");
        Log.info(eMsg);
        // Picks the dialog text for the running step; the three extraction steps share one
        // message.
        switch (operation)
        {
            case EXTRACT_VIDEO_1:
                if (dialog != null)
                    dialog.setContent(R.string.msgPleaseWaitWhileEncoding);
                break;
            case EXTRACT_WAV_2:
                if (dialog != null)
                    dialog.setContent(R.string.msgPleaseWaitWhileEncoding);
                break;
            case EXTRACT_AUDIO_LEFT_RIGHT_3:
                if (dialog != null)
                    dialog.setContent(R.string.msgPleaseWaitWhileEncoding);
                break;
            case MERGE_AUDIO_RECORD_4:
                if (dialog != null)
                    dialog.setContent(R.string.msgPleaseWaitMergingYourRecord);
                break;
            case MERGE_AUDIO_WITH_VIDEO_5:
                if (dialog != null)
                    dialog.setContent(R.string.msgPleaseWaitWhileSavingYourKaraoke);
                break;
            case INCREASE_VOLUME_6:
                if (dialog != null)
                    dialog.setContent(R.string.msgPleaseWaitMergingYourRecord);
                break;
        }
    }

    // the running command failed
    @Override
    public void onFailure(final String eMsg)
    {
        // Joins the user video directory, the last command and the error with blank lines between
        // them, so the crash log shows which command failed.
        String exception = Song.userVideoDirectory
                + "\n\n" + encodeUtil.getCmd() + "\n\n" + eMsg;
        Crashlytics.logException(new Exception(exception));
        callback.onFailure(operation
                , encodeUtil.getCmd(), eMsg);
        Log.error(eMsg);
        timingLogger.addSplit("message : " + eMsg);
        timingLogger.dumpToLog();
        // Dismissing also runs the dismiss listener, which cancels any running FFmpeg process.
        if (dialog != null)
            dialog.dismiss();
    }

    // the running command finished
    @Override
    public void onFinish()
    {
        Log.info("onFinish");
    }

    /**
     * Shows the dialog first. Type 1 starts the extraction chain, 2 merges the recording and 3
     * builds the final video; any other value closes the dialog again without running anything.
     */
    public void runOperation(@ExecuteType int type)
    {
        if (dialog != null)
            dialog.show();
        switch (type)
        {
            case 1:
                extractVideoTrack();
                break;
            case 2:
                mergeAudioRecord();
                break;
            case 3:
                mergeAudioWithVideo();
                break;
            default:
                if (dialog != null)
                    dialog.dismiss();
        }
    }

    private void extractVideoTrack()
    {
        // Copies only the video stream of the song's video to the karaoke video path, dropping its
        // audio.
        String cmd = CommandEncodeAudioUtil.extractVideo(song.getVideoFilePath(), Song.getKaraokeVideoPath());
        encodeUtil.runCommand(cmd, setOperation(AUDIO_FFMPEG.EXTRACT_VIDEO_1));
    }

    private void extractWav()
    {
        // Reads the song's own video file, not the extracted track, and writes its audio as
        // two-channel output to the left/right path.
        String cmd = CommandEncodeAudioUtil.toStereo(song.getVideoFilePath(), Song.getAudioLeftRightPath());
        encodeUtil.runCommand(cmd, setOperation(AUDIO_FFMPEG.EXTRACT_WAV_2));
    }

    private void extractAudioLeftRight()
    {

        String cmd = CommandEncodeAudioUtil.extractLeftRight(Song.getAudioLeftRightPath(),
                Song.getLeftSoundPath(),
                Song.getRightSingerPath());

        encodeUtil.runCommand(cmd, setOperation(AUDIO_FFMPEG.EXTRACT_AUDIO_LEFT_RIGHT_3));
    }

    private void mergeAudioRecord()
    {
        // The recording is the first input, so its channels come first in the merged file,
        // followed by the left sound track.
        String cmd = CommandEncodeAudioUtil.mergeAudioChannels(Song.getRecordedWavPath(),
                Song.getLeftSoundPath(),
                Song.getMergedWavPath());
        encodeUtil.runCommand(cmd, setOperation(AUDIO_FFMPEG.MERGE_AUDIO_RECORD_4));
    }

    private void mergeAudioWithVideo()
    {
        String inputAudio = Song.getMergedWavPath();
        String inputVideo = Song.getKaraokeVideoPath();
        String outputVideo = song.getUserVideoFilePath();
        // The merged WAV's formatted duration becomes the -t limit, so the output video ends with
        // the recording; an empty value leaves the length unlimited.
        String lengthAudio = Song.formatAudioDuration(Song.getMergedWavPath());
        Log.info("ffmpeg >> length Record : " + lengthAudio);
        String cmd = CommandEncodeAudioUtil.mergeVideoAudio(inputAudio, inputVideo,
                outputVideo, lengthAudio);
        encodeUtil.runCommand(cmd, setOperation(AUDIO_FFMPEG.MERGE_AUDIO_WITH_VIDEO_5));
    }
}
