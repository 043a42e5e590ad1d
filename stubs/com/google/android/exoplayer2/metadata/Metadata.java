package com.google.android.exoplayer2.metadata;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): timed metadata of a stream; only passed to listeners.
public final class Metadata {
}
