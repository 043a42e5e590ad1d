/*
 * Gson model for one page of songs: a list stored under the "$s" key and a string stored under
 * "$lm". Both fields have non-null defaults, so addSongs can append without a null check.
 */
package com.jalnorex.karaoke.debug.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import brameno.library.network.model.BaseGson;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class ListSong extends BaseGson {
    @SerializedName("$lm")
    private String loadmore = "";
    @SerializedName("$s")
    private List<Song> songs = new ArrayList<>();

    public ListSong() {

    }

    /**
     * Appends each argument in order; called with no arguments it leaves the list unchanged.
     */
    public void addSongs(Song... song) {
        for (Song s : song) {
            this.songs.add(s);
        }
    }
}
