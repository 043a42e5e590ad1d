/*
 * Request for the home page with only the base device fields.
 */
package com.jalnorex.karaoke.debug.network.request;

import android.content.Context;

import androidx.annotation.NonNull;

public class RequestHomePage extends BaseParam {

    public RequestHomePage(@NonNull Context context) {
        super(context);
    }
}
