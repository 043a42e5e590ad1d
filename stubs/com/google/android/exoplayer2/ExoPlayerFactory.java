package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): makes the player.
public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    /**
     * The track selector is ignored here; ExoPlayer's player selects tracks through it.
     */
    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector) {
        return new SimpleExoPlayer(context, renderersFactory);
    }
}
