package com.google.android.exoplayer2.source;

import android.net.Uri;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): the address of the media, which the player reads with ffprobe.
public abstract class BaseMediaSource implements MediaSource {
    /**
     * ExoPlayer's BaseMediaSource holds no Uri.
     */
    public final Uri uri;

    protected BaseMediaSource(Uri uri) {
        this.uri = uri;
    }
}
