/*
 * Field-free event. Under @Data, any two instances are equal.
 */
package com.jalnorex.karaoke.debug.eventbus;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class VolumeEventBus {
    public VolumeEventBus() {
    }

}
