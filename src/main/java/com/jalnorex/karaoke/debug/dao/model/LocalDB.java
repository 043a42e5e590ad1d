/*
 * Gson's target for the song database file: the keys songs and singers map to lists of Realm
 * objects, and Lombok generates the getters.
 */
package com.jalnorex.karaoke.debug.dao.model;

import com.google.gson.annotations.SerializedName;
import com.jalnorex.karaoke.debug.dao.realm.SingerRealm;
import com.jalnorex.karaoke.debug.dao.realm.SongSearchRealm;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * The song database file's content: its songs and singers, as DBGenerator saves them to Realm.
 */
@Getter
public class LocalDB {
    /**
     * Both lists start empty, so a file without one of the keys gives an empty list rather than
     * null.
     */
    @SerializedName("songs")
    private List<SongSearchRealm> songs = new ArrayList<>();
    @SerializedName("singers")
    private List<SingerRealm> singers = new ArrayList<>();
}
