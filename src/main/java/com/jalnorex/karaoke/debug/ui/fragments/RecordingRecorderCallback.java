package com.jalnorex.karaoke.debug.ui.fragments;

import com.jalnorex.karaoke.debug.eventbus.RecordingEventBus;
import com.jalnorex.karaoke.debug.player.ExoState;
import com.jalnorex.karaoke.debug.state.RecordingState;
import com.jalnorex.karaoke.debug.ui.dialog.DialogRequiredHeadset;
import com.jalnorex.karaoke.debug.ui.fragments.view.RecorderView;

import org.greenrobot.eventbus.EventBus;

/**
 * Recorder controls while singing: switching which player is heard, record with a headset check,
 * and pause/resume.
 */
class RecordingRecorderCallback extends RecorderView.Callback
{
    final RecordingFragment recordingFragment;

    RecordingRecorderCallback(RecordingFragment recordingFragment) {this.recordingFragment = recordingFragment;}

    @Override
    public void onPlayTestToggled(boolean isChecked)
    {
        // Toggles are ignored until the recording player exists.
        if (recordingFragment.recordingPlayer == null)
        {
            return;
        }

        if (isChecked)
        {
            // Both branches first move the recording player to the song position plus seekOffset,
            // so the two tracks line up before one is muted and the other unmuted.
            recordingFragment.recordingPlayer.seekTo(recordingFragment.songPlayer.getCurrentPosition() + recordingFragment.seekOffset);
            // While the toggle is checked, the recording track is muted and the song is heard.
            recordingFragment.postRecordingState(ExoState.Mute);
            recordingFragment.postSongState(ExoState.Unmute);
        }
        else
        {
            recordingFragment.recordingPlayer.seekTo(recordingFragment.songPlayer.getCurrentPosition() + recordingFragment.seekOffset);
            recordingFragment.postRecordingState(ExoState.Unmute);
            recordingFragment.postSongState(ExoState.Mute);
        }
    }

    @Override
    public void onRecordToggled(boolean isChecked)
    {
        // Switching on goes through the headset check, which prepares the recording; switching
        // off posts the stop event.
        if (isChecked)
        {
            DialogRequiredHeadset.show(recordingFragment.getContext());
        }
        else
        {
            EventBus.getDefault().post(new RecordingEventBus(RecordingState.StopRecording));
        }
    }

    @Override
    public void onRelease()
    {
        // The same press pauses when the song is playing and resumes otherwise; the sound plays
        // before the state changes.
        if (recordingFragment.songPlayer.isPlaying())
        {
            recordingFragment.binding.recorderView.playOffSound();
            recordingFragment.pauseRecording();
        }
        else
        {
            recordingFragment.binding.recorderView.playOnSound();
            recordingFragment.resumeRecording();
        }
    }
}
