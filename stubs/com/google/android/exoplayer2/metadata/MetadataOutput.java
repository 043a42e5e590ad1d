package com.google.android.exoplayer2.metadata;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): receives timed metadata of a stream.
public interface MetadataOutput {

    void onMetadata(Metadata metadata);
}
