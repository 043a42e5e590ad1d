/*
 * Request carrying only the base device fields; its protected constructor passes a null context.
 */
package com.jalnorex.karaoke.debug.network.request;

public class RequestCheckNewSong extends BaseParam {
    protected RequestCheckNewSong() {
        super(null);
    }
}
