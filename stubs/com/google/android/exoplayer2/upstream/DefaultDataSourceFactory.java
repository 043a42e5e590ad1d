package com.google.android.exoplayer2.upstream;

import android.content.Context;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): data sources for files and downloads.
public final class DefaultDataSourceFactory implements DataSource.Factory {

    /**
     * The arguments are ignored; ExoPlayer builds data sources from them.
     */
    public DefaultDataSourceFactory(Context context, DefaultBandwidthMeter listener, DataSource.Factory baseDataSourceFactory) {
    }
}
