package com.google.android.exoplayer2.source;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): the tracks of a source; only passed to listeners.
public final class TrackGroupArray {
}
