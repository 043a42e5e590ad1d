package com.google.android.exoplayer2;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): the constant for an unknown time,
// which getDuration gives before the media is read.
public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {
    }
}
