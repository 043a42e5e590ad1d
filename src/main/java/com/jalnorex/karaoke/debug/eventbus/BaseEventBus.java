/*
 * Base status event that stores an EnumEventBus type. setType and setError return the same object
 * so that calls can be chained.
 */
package com.jalnorex.karaoke.debug.eventbus;

import brameno.library.network.model.BaseGson;
import lombok.Getter;

public class BaseEventBus extends BaseGson {

    public BaseEventBus(EnumEventBus type) {
        this.setType(type);
    }

    @Getter
    private EnumEventBus type = EnumEventBus.UNKNOWN;
    private String message = null;
    private Throwable error = null;

    public BaseEventBus setType(EnumEventBus type) {
        this.type = type;
        return this;
    }

    public BaseEventBus setError(Throwable mError) {
        this.error = mError;
        return this;
    }

}
