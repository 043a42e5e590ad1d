package com.google.android.exoplayer2.upstream;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): a bandwidth estimate; nothing is measured here.
public final class DefaultBandwidthMeter {
}
