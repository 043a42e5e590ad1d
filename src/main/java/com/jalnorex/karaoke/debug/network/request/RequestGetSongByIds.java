/*
 * Request body listing song ids, serialized as "ids", together with the base device form.
 */
package com.jalnorex.karaoke.debug.network.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequestGetSongByIds extends BaseParam {

    @SerializedName("ids")
    private List<Integer> songIds = new ArrayList<>();

    public RequestGetSongByIds(@NonNull Context context, @NonNull List<Integer> songIds) {
        super(context);
        setSongIds(songIds);
    }

    public void setSongIds(List<Integer> songIds) {
        this.songIds = songIds;
    }
}
