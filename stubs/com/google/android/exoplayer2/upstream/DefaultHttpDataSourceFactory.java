package com.google.android.exoplayer2.upstream;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): HTTP data sources.
public final class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {

    /**
     * These are ignored; ExoPlayer sends the user agent.
     */
    public DefaultHttpDataSourceFactory(String userAgent, DefaultBandwidthMeter listener) {
    }
}
