package com.google.android.exoplayer2;

import java.io.IOException;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): a playback error, from the source or a renderer.
public final class ExoPlaybackException extends Exception {

    private ExoPlaybackException(Throwable cause) {
        super(cause);
    }

    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(cause);
    }

    /**
     * The renderer index is dropped and no error type is kept; ExoPlayer's exception records both.
     */
    public static ExoPlaybackException createForRenderer(Exception cause, int rendererIndex) {
        return new ExoPlaybackException(cause);
    }
}
