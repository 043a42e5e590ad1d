package com.google.android.exoplayer2.source;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): media that a player can prepare.
public interface MediaSource {
}
