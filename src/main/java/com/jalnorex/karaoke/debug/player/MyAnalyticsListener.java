/*
 * Logs ExoPlayer analytics callbacks for debugging and holds no state. Each overridden callback
 * writes its event time with Log.debug, and some also write one or more of their extra arguments.
 * onLoadError and onDrmSessionManagerError also send their exception text to Log.error.
 * MyExoPlayer attaches an instance in prepare and swaps it through setAnalyticsListener.
 */
package com.jalnorex.karaoke.debug.player;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;

import brameno.library.utils.Log;

public class MyAnalyticsListener implements AnalyticsListener {
    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        // Writes three debug lines per call; playbackState is logged as its raw int, one of
        // Player's STATE_ constants, not as a name.
        Log.debug("eventTime : " + eventTime);
        Log.debug("playWhenReady : " + playWhenReady);
        Log.debug("playbackState : " + playbackState);
    }

    @Override
    public void onShuffleModeChanged(EventTime eventTime, boolean state) {
        // Only the time is logged and the new shuffle state is dropped; most callbacks below
        // follow this same pattern.
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onPositionDiscontinuity(EventTime eventTime, int reason) {
        // The discontinuity reason int is not logged.
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onMediaPeriodCreated(EventTime eventTime) {
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onMediaPeriodReleased(EventTime eventTime) {
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onDrmKeysLoaded(EventTime eventTime) {
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onDrmKeysRestored(EventTime eventTime) {
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onLoadCompleted(EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo,
            MediaSourceEventListener.MediaLoadData mediaLoadData) {
        // Completed, canceled and started loads log only the time; loadEventInfo and mediaLoadData
        // are not printed.
        Log.debug( "eventTime : " + eventTime);
    }

    @Override
    public void onLoadCanceled(EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo,
            MediaSourceEventListener.MediaLoadData mediaLoadData) {
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onAudioSessionId(EventTime eventTime, int audioSessionId) {
        // The new audio session id is not logged; MyExoPlayer.getAudioSessionId reads it from the
        // player directly.
        Log.debug( "eventTime : " + eventTime);
    }

    @Override
    public void onUpstreamDiscarded(EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        Log.debug("eventTime : " + eventTime);
        // String concatenation prints a null mediaLoadData as "null" instead of throwing.
        Log.debug("mediaLoadData : " + mediaLoadData);
    }

    @Override
    public void onReadingStarted(EventTime eventTime) {
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onTimelineChanged(EventTime eventTime, int reason) {
        Log.debug("eventTime : " + eventTime);
        // reason is logged as ExoPlayer's raw timeline-change int.
        Log.debug("reason : " + reason);
    }

    @Override
    public void onSeekStarted(EventTime eventTime) {
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onDecoderDisabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
        // Only eventTime is logged; trackType and the counters are ignored.
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onLoadingChanged(EventTime eventTime, boolean state) {
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onRepeatModeChanged(EventTime eventTime, int repeatMode) {
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
        // Only the time is logged, at debug level; the ExoPlaybackException itself is not printed,
        // unlike the error in onLoadError.
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        // The buffer size and timings of the underrun are not logged.
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onLoadStarted(EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo,
            MediaSourceEventListener.MediaLoadData mediaLoadData) {
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onLoadError(EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo,
            MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        // wasCanceled and loadEventInfo are ignored; only the IOException's toString text reaches
        // Log.error, so no stack trace is written.
        Log.debug("eventTime : " + eventTime);
        Log.debug("mediaLoadData : " + mediaLoadData);
        Log.error("error : " + error);
    }

    @Override
    public void onDownstreamFormatChanged(EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        Log.debug("eventTime : " + eventTime);
        Log.debug("mediaLoadData : " + mediaLoadData);
    }

    @Override
    public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        // Writes four lines per estimate: the time, the load time in ms, the bytes loaded and the
        // bitrate estimate.
        Log.debug("eventTime : " + eventTime);
        Log.debug("totalLoadTimeMs : " + totalLoadTimeMs);
        Log.debug("totalBytesLoaded : " + totalBytesLoaded);
        Log.debug("bitrateEstimate : " + bitrateEstimate);
    }

    @Override
    public void onMetadata(EventTime eventTime, Metadata metadata) {
        Log.debug("eventTime : " + eventTime);
        // The same metadata also reaches the lambda that MyExoPlayer.prepare registers with
        // addMetadataOutput, so it may appear in the log twice.
        Log.debug("metadata : " + metadata);
    }

    @Override
    public void onDecoderEnabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
        // The decoder enabled, initialized and input-format callbacks log only the time, not
        // trackType, the decoder name or the format.
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onDecoderInitialized(EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format) {
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onRenderedFirstFrame(EventTime eventTime, Surface surface) {
        Log.debug("eventTime : " + eventTime);
    }

    @Override
    public void onDrmSessionManagerError(EventTime eventTime, Exception error) {
        Log.debug("eventTime : " + eventTime);
        // DRM session errors produce two lines: the time at debug level and the exception text at
        // error level.
        Log.error("error : " + error);
    }

    @Override
    public void onSeekProcessed(EventTime eventTime) {
        // Seek started and seek processed both log only the time, so one seek shows as two
        // timestamped lines.
        Log.debug("eventTime : " + eventTime);
    }
}
