package com.google.android.exoplayer2.upstream;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): an HTTP data source.
public interface HttpDataSource extends DataSource {

    interface Factory extends DataSource.Factory {
    }
}
