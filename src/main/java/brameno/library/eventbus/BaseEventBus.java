/*
 * Event object for the event bus, carrying a type that defaults to UNKNOWN plus an optional
 * message and throwable.
 */
package brameno.library.eventbus;

import brameno.library.network.model.BaseGson;

import com.jalnorex.karaoke.debug.eventbus.EnumEventBus;

public class BaseEventBus extends BaseGson {
    private EnumEventBus type = EnumEventBus.UNKNOWN;
    private String message = null;
    private Throwable throwable = null;

    public BaseEventBus(EnumEventBus type) {
        setType(type);
    }

    /**
     * Returns this so calls can be chained.
     */
    public BaseEventBus setType(EnumEventBus type) {
        this.type = type;

        return this;
    }
}
