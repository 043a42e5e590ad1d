package com.google.android.exoplayer2.decoder;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): decoder statistics; only passed to listeners.
public final class DecoderCounters {
}
