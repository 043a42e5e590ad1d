/*
 * Carries a PreviewRenderingState, a Song and an untyped message object. state and message have
 * setters, while song stays fixed after construction. Lombok's equals and hashCode compare all
 * three fields.
 */
package com.jalnorex.karaoke.debug.eventbus;

import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.state.PreviewRenderingState;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class PreviewRenderingEventBus {

    public PreviewRenderingEventBus(PreviewRenderingState s, Song mSong, Object obj) {
        this.state = s;
        this.song = mSong;
        this.message = obj;
    }

    @Getter
    @Setter
    private PreviewRenderingState state = PreviewRenderingState.Idle;
    @Getter
    private Song song;
    @Getter
    @Setter
    private Object message;
}
