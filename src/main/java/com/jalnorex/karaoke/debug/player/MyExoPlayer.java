/*
 * Wraps a SimpleExoPlayer so it can be driven through Android's
 * MediaController.MediaPlayerControl. The constructor builds the player with adaptive track
 * selection and the shared bandwidth meter. prepare(path) attaches the analytics listener and a
 * metadata logger, infers the stream type from the path, and builds a DASH, SmoothStreaming, HLS
 * or progressive source. Calls must go construct, prepare, control, then releasePlayer; after
 * release the player field is null.
 */
package com.jalnorex.karaoke.debug.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.widget.MediaController;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.jalnorex.karaoke.debug.R;

import java.net.CookieManager;
import java.net.CookiePolicy;

import brameno.library.utils.Log;

public class MyExoPlayer implements MediaController.MediaPlayerControl {
    /**
     * Static, so every instance shares one meter: it is the transfer listener for data sources
     * built with useBandwidthMeter true and the estimate source for adaptive track selection.
     */
    private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    private static final CookieManager cookieManager = new CookieManager();

    static {
        // Runs once when the class loads; ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain
        // matches the server that sent them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    private boolean released = false;
    private AudioManager audioManager = null;
    private SimpleExoPlayer player = null;
    private Context context = null;
    /**
     * Never assigned, so the fallback in getAudioSessionId stays -1.
     */
    private static int audioSessionId = -1;
    private MyAnalyticsListener analyticsListener = new MyAnalyticsListener();
    /**
     * Package-private and built with no pending channel map, so its configure() keeps it inactive
     * until a map is supplied.
     */
    ChannelMappingAudioProcessor channelMappingAudioProcessor = new ChannelMappingAudioProcessor();

    // Constructors
    public MyExoPlayer(Context context) {
        setContext(context);
        // Used only by setMuted, which reads the music stream volume when unmuting.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        // The renderers factory gets this wrapper and the context. player stays non-null from here
        // until releasePlayer, and every method that uses it, except setVolume and
        // getAudioSessionId, dereferences it without a check.
        player = ExoPlayerFactory.newSimpleInstance(context, new AudioProcessorRenderersFactory(this, context), trackSelector);
    }

    private MediaSource createMediaSource(String url) {
        // A null override extension makes the stream type depend on the URL alone; for example, a
        // path ending in .m3u8 is treated as HLS.
        return buildMediaSource(url, null);
    }

    public void release() {
        releasePlayer();
    }

    public void releasePlayer() {
        // The reference is nulled after release(), so later calls to most methods throw
        // NullPointerException.
        player.release();
        player = null;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        // Falls back to the static audioSessionId when there is no player or getAudioSessionId() returns 0.
        return player != null && player.getAudioSessionId() != 0 ? player.getAudioSessionId() : audioSessionId;
    }

    @Override
    public int getBufferPercentage() {
        return player.getBufferedPercentage();
    }

    @Override
    public int getCurrentPosition() {
        // An unknown duration (C.TIME_UNSET) reports position 0. The cast to int truncates values
        // beyond Integer.MAX_VALUE milliseconds.
        return player.getDuration() == C.TIME_UNSET ? 0 : (int) player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        // Follows the same unknown-duration rule as getCurrentPosition: C.TIME_UNSET gives 0, and
        // otherwise the millisecond duration is cast to int.
        return player.getDuration() == C.TIME_UNSET ? 0 : (int) player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        // Reports the requested play-when-ready flag, so it stays true while buffering and after
        // the media ends.
        return player.getPlayWhenReady();
    }

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public void seekTo(int timeMillis) {
        // Clamped to the range 0 to duration. For example, with a duration of 180000, seekTo(-500)
        // becomes 0 and seekTo(200000) becomes 180000. When the duration is unknown, it always
        // seeks to 0.
        long seekPosition = player.getDuration() == C.TIME_UNSET ? 0 : Math.min(Math.max(0, timeMillis), getDuration());
        player.seekTo(seekPosition);
    }

    @Override
    public void start() {
        // Only sets the flag; playback starts once prepare has given the player a source and the
        // player reaches the ready state.
        player.setPlayWhenReady(true);
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public void setSkipSilenceEnabled(boolean skipSilenceEnabled) {
        player.setSkipSilenceEnabled(skipSilenceEnabled);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public float getVolume() {
        return player.getVolume();
    }

    private MediaSource buildMediaSource(String uri, @Nullable String overrideExtension) {
        Uri contentUri = Uri.parse(uri);
        // Util.inferContentType uses overrideExtension when one is given and otherwise the file
        // extension of the URI path; the cases match C.TYPE_DASH, TYPE_SS, TYPE_HLS and
        // TYPE_OTHER.
        int type = Util.inferContentType(contentUri, overrideExtension);
        boolean useBandwidthMeter = true;
        // This factory reports its transfers to bandwidthMeter and loads the media data or
        // segments for every type.
        DataSource.Factory dataSourceFactory = createDataSourceFactory(context, useBandwidthMeter);
        switch (type) {
            case 1: // SmoothStreaming
                // The second argument loads the manifest through a factory without the meter, so
                // manifest downloads stay out of the bandwidth estimate.
                return new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactory), createDataSourceFactory(context, false)).createMediaSource(contentUri);
            case 0: // DASH
                return new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory), createDataSourceFactory(context, false)).createMediaSource(contentUri);
            case 2: // HLS
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(contentUri);
            case 3: // other (progressive)
                return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(contentUri);
            default: {
                // Any type value outside the four handled cases throws before a source exists, so
                // prepare fails without reaching player.prepare.
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Returns a new HttpDataSource factory.
     *
     * @param context   The context.
     * @param bandwidthMeter The bandwidthMeter.
     * @return A new HttpDataSource factory.
     */
    public HttpDataSource.Factory createHttpDataSourceFactory(Context context, DefaultBandwidthMeter bandwidthMeter) {
        // create http data source factory
        return new DefaultHttpDataSourceFactory(Util.getUserAgent(context, context.getString(R.string.app_name)), bandwidthMeter);
    }

    /**
     * Returns a new DataSource factory.
     *
     * @param context         The context.
     * @param useBandwidthMeter Whether to set {@link #bandwidthMeter} as a listener to the new
     *                        DataSource factory.
     * @return A new DataSource factory.
     */
    private DataSource.Factory createDataSourceFactory(Context context, boolean useBandwidthMeter) {
        // The same flag picks the listener for both the outer factory and its HTTP factory;
        // DefaultDataSourceFactory serves file, asset and content URIs itself and hands http and
        // https URIs to the HTTP factory.
        return new DefaultDataSourceFactory(context, useBandwidthMeter ? bandwidthMeter : null,
                createHttpDataSourceFactory(context, useBandwidthMeter ? bandwidthMeter : null));
    }

    public void setAnalyticsListener(MyAnalyticsListener analyticsListener) {
        // The old listener is removed before the field is overwritten; otherwise the previous
        // reference would be lost.
        player.removeAnalyticsListener(this.analyticsListener);
        this.analyticsListener = analyticsListener;
        this.player.addAnalyticsListener(analyticsListener);
    }

    public void prepare(String path) {
        // Listeners are attached before player.prepare so the first loading and state events of
        // this source are logged.
        player.addAnalyticsListener(this.analyticsListener);
        player.addMetadataOutput(metadata -> Log.debug("LOG >> metadata : " + metadata));
        player.prepare(createMediaSource(path));
    }

    public void setVolume(float volume) {
        // Unlike the other setters, this one is ignored after releasePlayer, when player is null,
        // so setMuted also tolerates a released player.
        if (player != null)
            player.setVolume(volume);
    }

    public void setLooping(boolean looping) {
        // REPEAT_MODE_ALL replays the whole timeline; with the single source that prepare builds,
        // this loops that one item.
        player.setRepeatMode(looping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
    }

    public void setMuted(boolean isMute) {
        if (isMute) {
            setVolume(0f);
        } else {
            // Unmuting reads the current STREAM_MUSIC volume index from AudioManager and passes
            // that integer step, widened to float, to setVolume.
            setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }
}
