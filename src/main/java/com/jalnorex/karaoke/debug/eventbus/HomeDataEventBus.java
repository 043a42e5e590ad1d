/*
 * Status-only event. create is a static factory that does the same as calling the constructor.
 */
package com.jalnorex.karaoke.debug.eventbus;

public class HomeDataEventBus extends BaseEventBus {

    public HomeDataEventBus(EnumEventBus type) {
        super(type);
    }

    public static HomeDataEventBus create(EnumEventBus type) {
        return new HomeDataEventBus(type);
    }
}
