/*
 * Request body asking for a song by title, serialized as "title", with the base device form.
 */
package com.jalnorex.karaoke.debug.network.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class RequestRequestSong extends BaseParam {

    @SerializedName("title")
    private String title;

    public RequestRequestSong(@NonNull Context context, @NonNull String title) {
        super(context);
        setTitle(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
