/*
 * Handles playback events for the recorded-song player in PlayRecordedFragment, using that
 * fragment's player and view binding directly. Each override calls the parent handler first. State
 * changes are logged. When the track ends, the player is paused, rewound and its CD animation
 * stopped. A position jump refreshes the timer view, and a load error or player error stops the
 * recorder animation.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.jalnorex.karaoke.debug.player.MyAnalyticsListener;
import com.jalnorex.karaoke.debug.ui.fragments.view.RecorderView;

import java.io.IOException;

import brameno.library.utils.Log;

class PlayRecordedAnalyticsListener extends MyAnalyticsListener
{
    final PlayRecordedFragment playRecordedFragment;

    PlayRecordedAnalyticsListener(PlayRecordedFragment playRecordedFragment) {this.playRecordedFragment = playRecordedFragment;}

    @Override
    public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState)
    {
        super.onPlayerStateChanged(eventTime, playWhenReady, playbackState);
        switch (playbackState)
        {
            case Player.STATE_IDLE:
                Log.info("LOG >> STATE_IDLE");
                break;
            case Player.STATE_BUFFERING:
                Log.info("LOG >> STATE_BUFFERING");
                break;
            case Player.STATE_READY:
                Log.info("LOG >> STATE_READY");
                break;
            case Player.STATE_ENDED:
                Log.info("LOG >> STATE_ENDED");
                // Pausing and seeking to 0 leave the player ready at the start. The next start
                // from the recorder callback therefore replays the recording from the beginning
                // instead of from its end.
                playRecordedFragment.player.pause();
                playRecordedFragment.player.seekTo(0);
                playRecordedFragment.binding.recorderView.animateCd(RecorderView.AnimationCDState.Stop);
                break;
        }
    }

    @Override
    public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, int value)
    {
        super.onPositionDiscontinuity(eventTime, value);
        // A seek moves the position without normal progress updates, so the timer view is
        // refreshed here to show the new position.
        playRecordedFragment.binding.playerTimerView.updateProgress();
    }

    @Override
    public void onLoadError(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled)
    {
        super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
        // A load error only stops the animation. The player itself is not stopped or reset in this
        // listener.
        playRecordedFragment.stopRecorderAnimation();
    }

    @Override
    public void onPlayerError(AnalyticsListener.EventTime eventTime, ExoPlaybackException error)
    {
        super.onPlayerError(eventTime, error);
        playRecordedFragment.stopRecorderAnimation();
    }
}
