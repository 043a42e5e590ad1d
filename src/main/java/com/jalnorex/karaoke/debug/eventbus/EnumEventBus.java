/*
 * Status values carried by BaseEventBus, which defaults to UNKNOWN.
 */
package com.jalnorex.karaoke.debug.eventbus;

public enum EnumEventBus {
    SUCCESS,
    PROGRESSING,
    ERROR,
    UNKNOWN
}
