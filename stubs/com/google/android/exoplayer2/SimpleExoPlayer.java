package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): no sound device is reached. It keeps
// the clock and state of the media it is given (duration, audio rate and channels read with Debian's
// ffprobe), goes through buffering, ready and ended, honours play/pause, seek, repeat and volume,
// configures the renderers factory's audio processors with the audio format, and calls its
// listeners on the thread that made it.
public class SimpleExoPlayer implements Player {
    private static final long TIME_UNSET = C.TIME_UNSET;
    private static final int ENCODING_PCM_16BIT = 2;

    private final Context context;
    private final Handler handler;
    private final AudioProcessor[] audioProcessors;
    private final Set<AnalyticsListener> analyticsListeners = new CopyOnWriteArraySet<>();
    private final Set<MetadataOutput> metadataOutputs = new CopyOnWriteArraySet<>();
    private final Runnable endOfMedia = this::onEndOfMedia;

    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;
    private boolean skipSilenceEnabled;
    private int audioSessionId;
    private long durationMs = TIME_UNSET;
    private long positionMs;
    private long positionTimeMs;
    // Each prepare and release starts a new load, so a late ffprobe result is dropped.
    private int loadId;

    SimpleExoPlayer(Context context, DefaultRenderersFactory renderersFactory) {
        this.context = context;
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        audioProcessors = renderersFactory.buildAudioProcessors();
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    public void removeAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.remove(listener);
    }

    public void addMetadataOutput(MetadataOutput output) {
        metadataOutputs.add(output);
    }

    /**
     * A new thread runs ffprobe on the Uri and posts the result back to the handler. ExoPlayer
     * instead loads and extracts the media through the source itself, and its listeners get
     * filled-in load details rather than the empty LoadEventInfo and MediaLoadData passed here.
     */
    public void prepare(MediaSource mediaSource) {
        Uri uri = ((BaseMediaSource) mediaSource).uri;
        int id = ++loadId;
        handler.removeCallbacks(endOfMedia);
        durationMs = TIME_UNSET;
        positionMs = 0;
        setPlaybackState(STATE_BUFFERING);
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onLoadStarted(eventTime(), new LoadEventInfo(), new MediaLoadData());
        }
        new Thread(() -> {
            try {
                long[] media = probe(uri);
                handler.post(() -> onPrepared(id, media));
            } catch (IOException e) {
                handler.post(() -> onLoadError(id, e));
            }
        }).start();
    }

    // Duration in ms, audio sample rate and channel count (0 without audio).
    private static long[] probe(Uri uri) throws IOException {
        String path = uri.getScheme() == null || "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a:0",
                "-show_entries", "stream=sample_rate,channels:format=duration",
                "-of", "default=noprint_wrappers=1", path).redirectErrorStream(true).start();
        long[] media = {TIME_UNSET, 0, 0};
        StringBuilder output = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append('\n');
                String value = line.substring(line.indexOf('=') + 1);
                if (line.startsWith("duration=") && !value.equals("N/A")) {
                    media[0] = (long) (Double.parseDouble(value) * 1000);
                } else if (line.startsWith("sample_rate=")) {
                    media[1] = Long.parseLong(value);
                } else if (line.startsWith("channels=")) {
                    media[2] = Long.parseLong(value);
                }
            }
        }
        try {
            if (process.waitFor() != 0) {
                throw new IOException(output.toString().trim());
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return media;
    }

    private void onPrepared(int id, long[] media) {
        if (id != loadId) {
            return;
        }
        if (media[1] > 0) {
            // As the audio sink does: each processor gets the format the one before puts out.
            int sampleRate = (int) media[1];
            int channelCount = (int) media[2];
            int encoding = ENCODING_PCM_16BIT;
            try {
                for (AudioProcessor processor : audioProcessors) {
                    if (processor.configure(sampleRate, channelCount, encoding)) {
                        processor.flush();
                    }
                    if (processor.isActive()) {
                        sampleRate = processor.getOutputSampleRateHz();
                        channelCount = processor.getOutputChannelCount();
                        encoding = processor.getOutputEncoding();
                    }
                }
            } catch (AudioProcessor.UnhandledFormatException e) {
                onPlayerError(ExoPlaybackException.createForRenderer(e, 1));
                return;
            }
            audioSessionId = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).generateAudioSessionId();
            for (AnalyticsListener listener : analyticsListeners) {
                listener.onAudioSessionId(eventTime(), audioSessionId);
            }
        }
        durationMs = media[0];
        if (durationMs != TIME_UNSET) {
            positionMs = Math.min(positionMs, durationMs);
        }
        positionTimeMs = SystemClock.elapsedRealtime();
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onLoadCompleted(eventTime(), new LoadEventInfo(), new MediaLoadData());
            listener.onTimelineChanged(eventTime(), TIMELINE_CHANGE_REASON_PREPARED);
        }
        setPlaybackState(positionMs == durationMs ? STATE_ENDED : STATE_READY);
        scheduleEndOfMedia();
    }

    private void onLoadError(int id, IOException error) {
        if (id != loadId) {
            return;
        }
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onLoadError(eventTime(), new LoadEventInfo(), new MediaLoadData(), error, false);
        }
        onPlayerError(ExoPlaybackException.createForSource(error));
    }

    private void onPlayerError(ExoPlaybackException error) {
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onPlayerError(eventTime(), error);
        }
        setPlaybackState(STATE_IDLE);
    }

    private void onEndOfMedia() {
        positionMs = durationMs;
        positionTimeMs = SystemClock.elapsedRealtime();
        if (repeatMode != REPEAT_MODE_OFF) {
            positionMs = 0;
            for (AnalyticsListener listener : analyticsListeners) {
                listener.onPositionDiscontinuity(eventTime(), DISCONTINUITY_REASON_PERIOD_TRANSITION);
            }
            scheduleEndOfMedia();
        } else {
            setPlaybackState(STATE_ENDED);
        }
    }

    /**
     * Nothing is played. The end of the media is a delayed callback set for the time that remains:
     * a 180000 ms duration at position 30000 posts it 150000 ms ahead. ExoPlayer reaches its end
     * when its renderers have played the media out.
     */
    private void scheduleEndOfMedia() {
        handler.removeCallbacks(endOfMedia);
        if (playbackState == STATE_READY && playWhenReady && durationMs != TIME_UNSET) {
            handler.postDelayed(endOfMedia, durationMs - positionMs);
        }
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onPlayerStateChanged(eventTime(), playWhenReady, state);
        }
    }

    private AnalyticsListener.EventTime eventTime() {
        return new AnalyticsListener.EventTime();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        positionMs = getCurrentPosition();
        positionTimeMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        scheduleEndOfMedia();
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onPlayerStateChanged(eventTime(), playWhenReady, playbackState);
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(long positionMs) {
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onSeekStarted(eventTime());
        }
        this.positionMs = Math.max(0, durationMs == TIME_UNSET ? positionMs : Math.min(positionMs, durationMs));
        positionTimeMs = SystemClock.elapsedRealtime();
        if (playbackState == STATE_READY || playbackState == STATE_ENDED) {
            setPlaybackState(this.positionMs == durationMs ? STATE_ENDED : STATE_READY);
        }
        scheduleEndOfMedia();
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onPositionDiscontinuity(eventTime(), DISCONTINUITY_REASON_SEEK);
            listener.onSeekProcessed(eventTime());
        }
    }

    public void setRepeatMode(int repeatMode) {
        // Listeners are told even when the mode does not change; ExoPlayer tells them only on a
        // change.
        this.repeatMode = repeatMode;
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onRepeatModeChanged(eventTime(), repeatMode);
        }
    }

    public void setSkipSilenceEnabled(boolean skipSilenceEnabled) {
        this.skipSilenceEnabled = skipSilenceEnabled;
    }

    public long getDuration() {
        return durationMs;
    }

    /**
     * The position here is the stored one plus the wall-clock time since positionTimeMs, capped at
     * the duration; ExoPlayer reads it from its renderer clock.
     */
    public long getCurrentPosition() {
        if (playbackState != STATE_READY || !playWhenReady) {
            return positionMs;
        }
        long position = positionMs + SystemClock.elapsedRealtime() - positionTimeMs;
        return durationMs == TIME_UNSET ? position : Math.min(position, durationMs);
    }

    /**
     * This gives only 0 or 100; ExoPlayer computes it from the buffered position against the
     * duration.
     */
    public int getBufferedPercentage() {
        return playbackState == STATE_READY || playbackState == STATE_ENDED ? 100 : 0;
    }

    public int getAudioSessionId() {
        return audioSessionId;
    }

    public void setVolume(float audioVolume) {
        volume = Math.max(0f, Math.min(audioVolume, 1f));
    }

    public float getVolume() {
        return volume;
    }

    public void release() {
        loadId++;
        handler.removeCallbacks(endOfMedia);
        playbackState = STATE_IDLE;
    }
}
