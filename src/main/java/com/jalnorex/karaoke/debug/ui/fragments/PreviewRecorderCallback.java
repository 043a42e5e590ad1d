/*
 * Maps the recorder view's release and delete actions onto PreviewFragment. A release plays a
 * sound, then pauses or starts playback. Delete opens the delete-confirmation dialog for the
 * previewed song.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import com.jalnorex.karaoke.debug.ui.dialog.DialogAskDeleteRecordedSong;
import com.jalnorex.karaoke.debug.ui.fragments.view.RecorderView;

class PreviewRecorderCallback extends RecorderView.Callback
{
    final PreviewFragment previewFragment;

    PreviewRecorderCallback(PreviewFragment previewFragment) {this.previewFragment = previewFragment;}

    @Override
    public void onRelease()
    {
        // The song player's current state decides the action, so successive presses alternate
        // between pause and play.
        if (previewFragment.songPlayer.isPlaying())
        {
            previewFragment.binding.recorderView.playOffSound();
            previewFragment.pausePlayback();
        }
        else
        {
            previewFragment.binding.recorderView.playOnSound();
            previewFragment.startPlayback();
        }
    }

    @Override
    public void onDeleteClick()
    {
        new DialogAskDeleteRecordedSong(previewFragment, previewFragment.song);
    }
}
