/*
 * Gson response body holding the BaseResponse fields plus one Home object read from the JSON key
 * "$r", left null when that key is missing.
 */
package com.jalnorex.karaoke.debug.network.response;

import com.google.gson.annotations.SerializedName;
import com.jalnorex.karaoke.debug.network.model.Home;

import brameno.library.network.response.BaseResponse;

public class ResponseHome extends BaseResponse {

    @SerializedName("$r")
    private Home home;

    public Home getHome() {
        return home;
    }
}
