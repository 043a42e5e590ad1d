/*
 * Gson response body holding the BaseResponse fields plus a Song list read from the JSON key "$r",
 * left null when that key is missing.
 */
package com.jalnorex.karaoke.debug.network.response;

import com.google.gson.annotations.SerializedName;
import com.jalnorex.karaoke.debug.network.model.Song;

import java.util.List;

import brameno.library.network.response.BaseResponse;

public class ResponseSongs extends BaseResponse {

    @SerializedName("$r")
    private List<Song> songs;

    public List<Song> getSongs() {
        return songs;
    }
}
