package com.google.android.exoplayer2.trackselection;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): the selected tracks; only passed to listeners.
public final class TrackSelectionArray {
}
