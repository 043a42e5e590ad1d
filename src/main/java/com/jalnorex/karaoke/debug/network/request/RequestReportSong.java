/*
 * Request body reporting a song: the whole Song is nested under "song" with its annotated fields,
 * beside the device form.
 */
package com.jalnorex.karaoke.debug.network.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.jalnorex.karaoke.debug.network.model.Song;

public class RequestReportSong extends BaseParam {
    @SerializedName("song")
    private Song song;

    public RequestReportSong(@NonNull Context context, @NonNull Song song) {
        super(context);
        setSong(song);
    }

    public void setSong(Song song) {
        this.song = song;
    }
}
