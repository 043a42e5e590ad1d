package com.google.android.exoplayer2.upstream;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): where media bytes come from; the player reads media with ffprobe.
public interface DataSource {

    interface Factory {
    }
}
