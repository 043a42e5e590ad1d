/*
 * Merges what push notifications bring into one stored PushResult. Each update reads the stored
 * object, or starts a new one, changes only its link fields or only its song fields, and writes
 * the whole object back, so a link push and a song push keep each other's fields.
 * getMissingSongIds also looks up each pushed song id in the local Realm table, and it returns the
 * ids that were not found.
 */
package com.jalnorex.karaoke.debug.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.jalnorex.karaoke.debug.dao.model.PushResult;
import com.jalnorex.karaoke.debug.dao.realm.SongSearchRealm;
import com.jalnorex.karaoke.debug.network.model.PushNotification;
import com.jalnorex.karaoke.debug.network.model.Song;

import java.util.ArrayList;
import java.util.List;

import brameno.library.realm.RealmDAO;

/**
 * Keeps the PushResult as JSON in the preferences "PushResultDAO". getPushResult gives null until
 * a push has been kept.
 */
public class PushResultDAO {

    public static PushResult getPushResult(Context context) {
        String json = context.getSharedPreferences("PushResultDAO", Context.MODE_PRIVATE).getString("pushResult", null);
        return new Gson().fromJson(json, PushResult.class);
    }

    /** Keeps the link of a link push, with its title, message and image. */
    public static void updatePushResult(Context context, PushNotification notification) {
        // Starting from the stored result keeps the song fields that an earlier song push left.
        PushResult pushResult = getPushResult(context) == null ? new PushResult() : getPushResult(context);
        pushResult.setLink(notification.getLink());
        pushResult.setTitleLink(notification.getTitle());
        pushResult.setDescLink(notification.getMsg());
        pushResult.setImage(notification.getImage());
        save(context, pushResult);
    }

    /**
     * Keeps the songs of a song push that are in the local database, with the push message, and
     * returns the ids of those that are not.
     */
    public static List<Integer> getMissingSongIds(Context context, PushNotification notification) {
        List<Integer> missingSongIds = new ArrayList<>();
        List<Song> songs = new ArrayList<>();
        RealmDAO<SongSearchRealm> dao = new RealmDAO<>(SongSearchRealm.class);
        // Example: with ids [3, 7, 9] and only 7 absent from the database, the songs of 3 and 9
        // are kept in push order and [7] is returned.
        for (Integer id : notification.getIds()) {
            SongSearchRealm song = dao.findFirstById(id);
            if (song == null) {
                missingSongIds.add(id);
            } else {
                songs.add(song.getSong());
            }
        }
        // The DAO is closed only after every id has been looked up.
        dao.close();
        PushResult pushResult = getPushResult(context) == null ? new PushResult() : getPushResult(context);
        // The song list is replaced, not added to, so only the latest song push's found songs
        // stay; if every id is missing, the list becomes empty.
        pushResult.setSongs(songs);
        pushResult.setDescSong(notification.getMsg());
        save(context, pushResult);
        return missingSongIds;
    }

    private static void save(Context context, PushResult pushResult) {
        // Both update paths end here, and each overwrites the single key with the whole object.
        context.getSharedPreferences("PushResultDAO", Context.MODE_PRIVATE).edit().putString("pushResult", pushResult.toJson()).apply();
    }
}
