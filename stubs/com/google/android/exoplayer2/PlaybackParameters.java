package com.google.android.exoplayer2;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): playback speed settings; only passed to listeners.
public final class PlaybackParameters {
}
