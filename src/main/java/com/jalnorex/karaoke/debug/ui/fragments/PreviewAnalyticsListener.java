/*
 * Forwards the preview player's events to PreviewFragment and holds no state beyond that
 * reference. Each override calls the parent handler first. State changes are logged, and the end
 * of the track hands off to the fragment's stopPlayback. A position jump refreshes the timer view,
 * and a load error or player error resets the fragment's progress.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.jalnorex.karaoke.debug.player.MyAnalyticsListener;

import java.io.IOException;

import brameno.library.utils.Log;

/**
 * Keeps the preview's seek bar and timer in step with playback.
 */
class PreviewAnalyticsListener extends MyAnalyticsListener
{
    final PreviewFragment previewFragment;

    PreviewAnalyticsListener(PreviewFragment previewFragment) {this.previewFragment = previewFragment;}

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
            // Ending is delegated to the fragment's stopPlayback. The recorded-song listener
            // instead pauses and seeks its player directly.
            case Player.STATE_ENDED:
                Log.info("LOG >> STATE_ENDED");
                previewFragment.stopPlayback();
                break;
        }
    }

    @Override
    public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, int value)
    {
        super.onPositionDiscontinuity(eventTime, value);
        // A seek changes the position without steady progress, so the timer view is redrawn to
        // match it.
        previewFragment.binding.playerTimerView.updateProgress();
    }

    @Override
    public void onLoadError(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled)
    {
        super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
        // After a failure only the progress is reset; the player is left as it is.
        previewFragment.resetProgress();
    }

    @Override
    public void onPlayerError(AnalyticsListener.EventTime eventTime, ExoPlaybackException error)
    {
        super.onPlayerError(eventTime, error);
        // Player errors take the same path as load errors and reset only the progress.
        previewFragment.resetProgress();
    }
}
