package com.google.android.exoplayer2.source;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): the load event types passed to listeners.
public interface MediaSourceEventListener {

    /**
     * These are empty here; ExoPlayer's carry the load details.
     */
    final class LoadEventInfo {
    }

    final class MediaLoadData {
    }
}
