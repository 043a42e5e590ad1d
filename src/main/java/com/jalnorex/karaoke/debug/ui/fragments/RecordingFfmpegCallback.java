/*
 * Receives the results of the FFmpeg steps run for RecordingFragment and moves the recording flow
 * on. A successful audio extraction prepares the player and resumes recording. A successful merge
 * posts a MergedSuccess event. Any failure closes the progress dialog, shows the render error
 * dialog and resets the recorder view. It works through the fragment's package-visible
 * ffmpegHelper, song and methods.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import com.jalnorex.karaoke.debug.eventbus.RecordingEventBus;
import com.jalnorex.karaoke.debug.ffmpeg.FFmpegExecuteBinaryResponseHelper;
import com.jalnorex.karaoke.debug.state.RecordingState;
import com.jalnorex.karaoke.debug.ui.dialog.DialogErrorRender;

import brameno.library.utils.Log;

import org.greenrobot.eventbus.EventBus;

class RecordingFfmpegCallback implements FFmpegExecuteBinaryResponseHelper.Callback {
	/**
	 * Set once by the constructor; all callbacks act on this fragment.
	 */
	final RecordingFragment recordingFragment;

	// -----------------------------------------------
	// FFMPEG CALLBACK
	// -----------------------------------------------
	@Override
	public void onFailure(FFmpegExecuteBinaryResponseHelper.AUDIO_FFMPEG ffmpegAudio, String purpose, String message) {
		Log.error(ffmpegAudio + "     " + purpose); // NON-NLS
		Log.error(message);

		// The progress dialog is closed before the error dialog is created for the current song.
		recordingFragment.ffmpegHelper.dismissDialog();
		new DialogErrorRender(recordingFragment, recordingFragment.song);

		recordingFragment.initRecorderView();
	}

	@Override
	public void onSuccess(FFmpegExecuteBinaryResponseHelper.AUDIO_FFMPEG ffmpegAudio, String message) {
		Log.info(ffmpegAudio + "     " + message);
		switch (ffmpegAudio) {
			case EXTRACT_AUDIO_LEFT_RIGHT_3:
				// The player is prepared before the dialog closes and recording resumes. Success
				// for any other step is only logged.
				recordingFragment.prepareRecordingPlayer();
				recordingFragment.ffmpegHelper.dismissDialog();
				recordingFragment.resumeRecording();

				break;
			case MERGE_AUDIO_RECORD_4:
				recordingFragment.ffmpegHelper.dismissDialog();

				// Listeners learn about the merged result through EventBus instead of a direct
				// call.
				EventBus.getDefault().post(new RecordingEventBus(RecordingState.MergedSuccess));
				break;
		}
	}

	@Override
	public void onProgress(FFmpegExecuteBinaryResponseHelper.AUDIO_FFMPEG ffmpegAudio, String message) {
		// Progress is only logged; the message text is dropped.
		Log.debug(ffmpegAudio);
	}

	RecordingFfmpegCallback(RecordingFragment recordingFragment) { this.recordingFragment = recordingFragment; }
}
