/*
 * Extends ExoPlayer's default renderers factory so that the audio renderers it builds use the
 * channel-mapping processor taken from the MyExoPlayer passed in.
 */
package com.jalnorex.karaoke.debug.player;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.audio.AudioProcessor;

import brameno.library.utils.Log;

class AudioProcessorRenderersFactory extends DefaultRenderersFactory {
    final MyExoPlayer player;

    AudioProcessorRenderersFactory(MyExoPlayer player, Context context) {
        super(context);
        this.player = player;
    }

    @Override
    public AudioProcessor[] buildAudioProcessors() {
        Log.info("buildAudioProcessors");
        return new AudioProcessor[]{
                player.channelMappingAudioProcessor
        };
    }
}
