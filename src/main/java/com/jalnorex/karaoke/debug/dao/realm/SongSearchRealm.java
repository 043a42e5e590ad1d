/*
 * Stores a song as a Realm record and draws random picks back out of the stored records. Each
 * record mirrors a network Song: one constructor copies the fields in and getSong copies them out.
 * Each public random method opens a RealmDAO, builds a query and passes it to getRandomSong, then
 * closes the DAO. getRandomSong counts the query's matches and draws distinct ids at random. It
 * then reloads those ids through the DAO, sorted by a random field and direction, and returns them
 * as plain Song copies.
 */
package com.jalnorex.karaoke.debug.dao.realm;

import android.util.TimingLogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.network.model.Song;

import io.realm.Case;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import brameno.library.model.RealmFieldNameAndValue;
import brameno.library.realm.RealmDAO;
import brameno.library.utils.TimingLoggerUtil;

import org.apache.commons.lang3.RandomUtils;

@RealmClass
public class SongSearchRealm extends RealmObject implements Serializable {
    /**
     * Realm keeps this key unique across stored records; getRandomSong skips picks it has already
     * seen by this id and reloads its picks by it.
     */
    @PrimaryKey
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("album")
    private String album;
    @SerializedName("size")
    private int size;
    @SerializedName("singers")
    private String singers;
    @SerializedName("gender")
    private String gender;
    @SerializedName("duration")
    private String duration;
    @SerializedName("url")
    private String url;
    @SerializedName("image")
    private String image;
    @SerializedName("countSing")
    private int countSing;
    @SerializedName("songType")
    private String songType;
    /**
     * Has no SerializedName. Both constructors fill it with the creation time in milliseconds, so
     * every new record carries the moment it was built.
     */
    private long order;
    @SerializedName("dateUpdated")
    private String dateUpdated;

    /**
     * Realm needs a public no-argument constructor on RealmObject subclasses to create managed
     * instances.
     */
    public SongSearchRealm() {
        setOrder(System.currentTimeMillis());
    }

    /**
     * Copies every Song field that getSong copies back, so the two stay in step; order is set
     * here, not taken from the song.
     */
    public SongSearchRealm(Song song) {
        setOrder(System.currentTimeMillis());
        setId(song.getId());
        setTitle(song.getTitle());
        setAlbum(song.getAlbum());
        setSize(song.getSize());
        setSingers(song.getSingers());
        setGender(song.getGender());
        setDuration(song.getDuration());
        setUrl(song.getUrl());
        setImage(song.getImage());
        setCountSing(song.getCountSing());
        setSongType(song.getSongType());
        setDateUpdated(song.getDateUpdated());
    }

    /**
     * Gives the field name that getRandomSong passes to findAllIn to order the reloaded songs.
     */
    public static String getRandomField() {
        String[] fields = {
                "title",
                "duration",
                "size",
                "albumId"
        };
        return fields[new Random().nextInt(fields.length - 1)];
    }

    /**
     * historyIds is null when MyApplication.getHome() is null; otherwise it is the home's block
     * list, which buildQuery receives with the query.
     */
    public static List<Song> getRandomMixSong(int limit) {
        TimingLogger timings = TimingLoggerUtil.create("getMixSong");
        @Nullable List historyIds = MyApplication.getHome() == null ? null : MyApplication.getHome().getRealmBlockQueries();
        timings.addSplit("task 0");
        RealmDAO<SongSearchRealm> dao = new RealmDAO<>(SongSearchRealm.class);
        String[] likeFields = new String[]{
                "title",
                "album"
        };
        // The search text is empty, and title and album are the like-matched fields, so the
        // query's reach rests on buildQuery's handling of the empty text and of historyIds.
        RealmQuery<SongSearchRealm> query = RealmDAO.buildQuery(dao.getRealm(), SongSearchRealm.class, "", likeFields, false, "", Case.SENSITIVE, historyIds);
        List<Song> songs = getRandomSong(dao, query, limit, getRandomField(), getRandomSort());
        // The songs are already plain Song copies made inside getRandomSong, so closing the DAO
        // here leaves the returned list usable.
        dao.close();
        timings.addSplit("task 1");
        timings.dumpToLog();
        return songs;
    }

    public static List<Song> getRandomOldSong(int limit) {
        // Only records whose songType equals "oldSong" match, compared case-sensitively.
        RealmFieldNameAndValue songTypeOldSong = new RealmFieldNameAndValue("songType", "oldSong");
        RealmDAO<SongSearchRealm> dao = new RealmDAO<>(SongSearchRealm.class);
        RealmQuery<SongSearchRealm> query = RealmDAO.buildQueryFromFields(dao.getRealm(), SongSearchRealm.class,
                Case.SENSITIVE,
                Arrays.asList(songTypeOldSong)
        );
        List<Song> songs = getRandomSong(dao, query, limit, getRandomField(), getRandomSort());
        dao.close();
        return songs;
    }

    /**
     * dao must still be open and query must come from dao's Realm, because both findAll and
     * findAllIn read through it; the caller closes dao afterwards.
     */
    private static List<Song> getRandomSong(@NonNull RealmDAO<SongSearchRealm> dao, @NonNull RealmQuery<SongSearchRealm> query, int limit, @Nullable String fieldName, @Nullable Sort sort) {
        RealmResults<SongSearchRealm> results = query.findAll();
        List<Integer> randomSongIds = new ArrayList<>();
        // With no matches, takes is 0 - 3 = -3, so the loop never runs and random.nextInt is never
        // called with a zero bound.
        int size = results.size();
        // With limit 10: 10 or more results take 10 songs, 9 take 9, 5 take 2, and 3 or fewer
        // take none because the count is zero or below.
        int takes = size > limit - 2 ? Math.min(limit, size) : size - 3;
        int randomNumber;
        int minimum = 0;
        Random random = new Random();
        while (randomSongIds.size() < takes) {
            // Draws from 0 to size - 1; a song already drawn is drawn again.
            randomNumber = random.nextInt(size - minimum) + minimum;
            try {
                SongSearchRealm songSearchRealm = results.get(randomNumber);
                if (!randomSongIds.contains(songSearchRealm.getId())) randomSongIds.add(songSearchRealm.getId());
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                // a failed pick is skipped, and the loop draws again
            }
        }
        // Reloads only the picked ids, ordered by fieldName and sort; a null result from the DAO
        // leaves the list empty.
        RealmResults<SongSearchRealm> realmResults = dao.findAllIn(randomSongIds, "id", fieldName, sort);
        List<Song> songs = new ArrayList<>();
        if (realmResults != null) {
            for (SongSearchRealm songSearchRealm : realmResults) {
                // Each managed record is turned into a detached Song so the caller can keep it
                // after the Realm is closed.
                songs.add(songSearchRealm.getSong());
            }
        }
        return songs;
    }

    public static Sort getRandomSort() {
        try {
            return (RandomUtils.nextInt() / 2) == 0 ? Sort.ASCENDING : Sort.DESCENDING;

        } catch (NoSuchMethodError e) {
            return Sort.ASCENDING;
        }
    }

    public String getAlbum() {
        return album;
    }

    public int getCountSing() {
        return countSing;
    }

    public String getDateUpdated() {
        return dateUpdated;
    }

    public String getDuration() {
        return duration;
    }

    public String getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public long getOrder() {
        return order;
    }

    public String getSingers() {
        return singers;
    }

    public int getSize() {
        return size;
    }

    /**
     * Builds a new Song from this record's getters; order has no counterpart in Song and is not
     * copied.
     */
    public Song getSong() {
        Song song = new Song();
        song.setId(getId());
        song.setTitle(getTitle());
        song.setAlbum(getAlbum());
        song.setSize(getSize());
        song.setSingers(getSingers());
        song.setGender(getGender());
        song.setDuration(getDuration());
        song.setUrl(getUrl());
        song.setImage(getImage());
        song.setCountSing(getCountSing());
        song.setSongType(getSongType());
        song.setDateUpdated(getDateUpdated());
        return song;
    }

    public String getSongType() {
        return songType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setCountSing(int countSing) {
        this.countSing = countSing;
    }

    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public void setSingers(String singers) {
        this.singers = singers;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSongType(String songType) {
        this.songType = songType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Serializes this record with the library application's shared Gson, so JSON keys follow the
     * SerializedName values.
     */
    public String toJson() {
        return brameno.library.base.MyApplication.getGson().toJson(this);
    }
}
