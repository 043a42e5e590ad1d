/*
 * Carries one PreviewState, and Lombok's equals compares that state. The constructor overwrites
 * the Idle default.
 */
package com.jalnorex.karaoke.debug.eventbus;

import com.jalnorex.karaoke.debug.state.PreviewState;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class PreviewEventBus {

    public PreviewEventBus(PreviewState s) {
        this.state = s;
    }

    @Getter
    private PreviewState state = PreviewState.Idle;

}
