/*
 * Handles player events while a song plays in RecordingFragment. Each override calls the parent
 * handler first, and state changes are logged. At the end of the track, playback stops, and a
 * stop-recording event is posted on the default EventBus if a recording is active. A position jump
 * refreshes the timer view, and a load error or player error resets the fragment's progress.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.jalnorex.karaoke.debug.eventbus.RecordingEventBus;
import com.jalnorex.karaoke.debug.player.MyAnalyticsListener;
import com.jalnorex.karaoke.debug.recorder.Utility;
import com.jalnorex.karaoke.debug.state.RecordingState;

import java.io.IOException;

import brameno.library.utils.Log;

import org.greenrobot.eventbus.EventBus;

class RecordingAnalyticsListener extends MyAnalyticsListener
{
    final RecordingFragment recordingFragment;

    RecordingAnalyticsListener(RecordingFragment recordingFragment) {this.recordingFragment = recordingFragment;}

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
                // Playback is stopped before any stop-recording event is posted.
                recordingFragment.stopPlayback();
                // Utility.recording is a shared static flag. If the song ends while no recording
                // is active, only playback is stopped and no event is sent.
                if (Utility.recording) {EventBus.getDefault().post(new RecordingEventBus(RecordingState.StopRecording));}
                break;
        }
    }

    @Override
    public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, int value)
    {
        super.onPositionDiscontinuity(eventTime, value);
        // Seeks skip normal progress updates, so the timer view is refreshed here to match the new
        // position.
        recordingFragment.binding.playerTimerView.updateProgress();
    }

    @Override
    public void onLoadError(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled)
    {
        super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
        // Only the progress is reset. A load error does not post a stop-recording event, so an
        // active recording is not stopped from here.
        recordingFragment.resetProgress();
    }

    @Override
    public void onPlayerError(AnalyticsListener.EventTime eventTime, ExoPlaybackException error)
    {
        super.onPlayerError(eventTime, error);
        recordingFragment.resetProgress();
    }
}
