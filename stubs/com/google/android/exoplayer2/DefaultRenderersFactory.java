package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.audio.AudioProcessor;

// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2): builds the audio processors that the player configures.
public class DefaultRenderersFactory {

    public DefaultRenderersFactory(Context context) {
    }

    protected AudioProcessor[] buildAudioProcessors() {
        return new AudioProcessor[0];
    }
}
