package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.upstream.DataSource;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): chunk loading of a DASH stream.
public final class DefaultDashChunkSource {

    public static final class Factory {

        /**
         * This is ignored here; ExoPlayer loads chunks through it.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }
    }
}
