/*
 * A record of push contents that can be stored as JSON, with Lombok getters and setters and toJson
 * from BaseGson, which PushResultDAO uses for storage.
 */
package com.jalnorex.karaoke.debug.dao.model;

import com.google.gson.annotations.SerializedName;
import com.jalnorex.karaoke.debug.network.model.Song;

import java.util.ArrayList;
import java.util.List;

import brameno.library.network.model.BaseGson;
import lombok.Getter;
import lombok.Setter;

/**
 * What the last pushes brought: the songs of a song push with its message, and the link of a
 * link push with its title, description and image.
 */
@Getter
@Setter
public class PushResult extends BaseGson {
    /**
     * The song list starts empty, so a new result has no songs rather than null. The
     * SerializedName keys fix the JSON names, so stored data still reads back if the fields are
     * renamed.
     */
    @SerializedName("songs")
    private List<Song> songs = new ArrayList<>();
    @SerializedName("descSong")
    private String descSong;
    @SerializedName("link")
    private String link;
    @SerializedName("titleLink")
    private String titleLink;
    @SerializedName("descLink")
    private String descLink;
    @SerializedName("image")
    private String image;
}
