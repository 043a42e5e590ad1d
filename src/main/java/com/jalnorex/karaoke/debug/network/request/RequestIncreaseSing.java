/*
 * Request body asking to raise a song's sing count, sending its id with the base device form.
 */
package com.jalnorex.karaoke.debug.network.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.jalnorex.karaoke.debug.network.model.Song;

public class RequestIncreaseSing extends BaseParam {

    @SerializedName("songId")
    private String songId;

    public RequestIncreaseSing(@NonNull Context context, @NonNull Song song) {
        super(context);

        // The int id is sent as a string, so id 42 is serialized as "songId": "42".
        setSongId(String.valueOf(song.getId()));
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }
}
