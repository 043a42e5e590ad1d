package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): adaptive track choice; the player plays the media whole.
public final class AdaptiveTrackSelection {

    public static final class Factory {

        /**
         * The meter is ignored; ExoPlayer's selection adapts to it.
         */
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
