/*
 * Moves RecordingFragment's song player to the seek bar position when the user lets go of the bar.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import android.widget.SeekBar;

import com.jalnorex.karaoke.debug.listener.OnSeekBarChangeListener;

class RecordingSeekBarListener extends OnSeekBarChangeListener {
	final RecordingFragment recordingFragment;

	// -----------------------------------------------
	// SEEKBAR
	// -----------------------------------------------
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Seeking happens once per drag, on release, and is skipped while the player has not been
		// created.
		if (recordingFragment.songPlayer != null) {
			recordingFragment.songPlayer.seekTo(seekBar.getProgress());
		}
	}

	RecordingSeekBarListener(RecordingFragment recordingFragment) { this.recordingFragment = recordingFragment; }
}
