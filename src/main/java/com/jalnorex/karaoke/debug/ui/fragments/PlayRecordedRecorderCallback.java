/*
 * Handles the recorder view's controls while a recorded song plays back. A release toggles the
 * fragment's player between pause and play, with a matching sound and CD animation. Delete opens a
 * confirmation dialog for the fragment's song.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import com.jalnorex.karaoke.debug.ui.dialog.DialogAskDeleteRecordedSong;
import com.jalnorex.karaoke.debug.ui.fragments.view.RecorderView;

class PlayRecordedRecorderCallback extends RecorderView.Callback
{
    final PlayRecordedFragment playRecordedFragment;

    PlayRecordedRecorderCallback(PlayRecordedFragment playRecordedFragment) {this.playRecordedFragment = playRecordedFragment;}

    @Override
    public void onRelease()
    {
        // Looping is turned off on every press. This lets the track reach its end, where the
        // analytics listener pauses it and rewinds it to the start.
        playRecordedFragment.player.setLooping(false);
        if (playRecordedFragment.player.isPlaying())
        {
            playRecordedFragment.binding.recorderView.playOnSound();
            playRecordedFragment.player.pause();
            playRecordedFragment.binding.recorderView.animateCd(RecorderView.AnimationCDState.Stop);
        }
        else
        {
            playRecordedFragment.binding.recorderView.playOffSound();
            playRecordedFragment.binding.recorderView.animateCd(RecorderView.AnimationCDState.Play);
            playRecordedFragment.player.start();
        }
    }

    @Override
    public void onDeleteClick()
    {
        // The dialog gets the fragment and its song. Nothing else is done with the instance after
        // it is constructed.
        new DialogAskDeleteRecordedSong(playRecordedFragment, playRecordedFragment.song);
    }
}
