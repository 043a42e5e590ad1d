package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.upstream.DataSource;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): chunk loading of a SmoothStreaming stream.
public final class DefaultSsChunkSource {

    public static final class Factory {

        /**
         * This is ignored here; ExoPlayer loads chunks through it.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }
    }
}
