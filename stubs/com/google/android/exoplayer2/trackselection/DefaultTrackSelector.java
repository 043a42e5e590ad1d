package com.google.android.exoplayer2.trackselection;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): the track selector handed to the player.
public final class DefaultTrackSelector {

    /**
     * The factory is ignored, unlike in ExoPlayer.
     */
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
