/*
 * Carries one RecordingState, set by the constructor. Lombok's getter reads it and equals compares
 * it.
 */
package com.jalnorex.karaoke.debug.eventbus;

import com.jalnorex.karaoke.debug.state.RecordingState;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class RecordingEventBus {
    @Getter
    private RecordingState state;

    public RecordingEventBus(RecordingState s) {
        this.state = s;
    }
}
