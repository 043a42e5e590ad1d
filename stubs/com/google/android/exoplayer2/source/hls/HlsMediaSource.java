package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): an HLS stream, read by ffprobe like any other media.
public final class HlsMediaSource extends BaseMediaSource {

    private HlsMediaSource(Uri uri) {
        super(uri);
    }

    public static final class Factory {

        /**
         * The data source factory is ignored; ExoPlayer's HLS source loads through it.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri);
        }
    }
}
