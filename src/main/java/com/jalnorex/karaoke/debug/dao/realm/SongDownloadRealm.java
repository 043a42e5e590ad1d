/*
 * Realm row that keeps a downloaded song's metadata. The Song constructor copies each Song field
 * in and stamps order with the current time. getSong copies the same fields back into a new Song,
 * so a field added to one method must be added to the other. toJson writes the row through the
 * shared Gson using the SerializedName keys.
 */
package com.jalnorex.karaoke.debug.dao.realm;

import com.google.gson.annotations.SerializedName;
import com.jalnorex.karaoke.debug.network.model.Song;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

import brameno.library.base.MyApplication;

/**
 * Downloaded-song row. id takes Song.getId and is the primary key, so the same song always
 * maps to the same row.
 */
@RealmClass
public class SongDownloadRealm extends RealmObject implements Serializable {

    @SerializedName("id")
    @PrimaryKey
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("album")
    private String album;

    @SerializedName("songType")
    private String songType;

    @SerializedName("url")
    private String url;

    @SerializedName("image")
    private String image;

    @SerializedName("gender")
    private String gender;

    @SerializedName("countSing")
    private int countSing;

    /**
     * Duration and dateUpdated are kept as the strings Song supplies, with no parsing.
     */
    @SerializedName("duration")
    private String duration;

    @SerializedName("singers")
    private String singers;

    @SerializedName("size")
    private int size;

    @SerializedName("dateUpdated")
    private String dateUpdated;

    /**
     * Has no SerializedName and no Song counterpart; it is set only from the clock in the
     * constructors or by setOrder.
     */
    private long order;

    /**
     * The Song's values are read once here; later changes to the Song do not reach this row.
     */
    public SongDownloadRealm(Song song) {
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
     * Public no-argument constructor needed by Realm; it also stamps order, so rows created either
     * way carry a creation time.
     */
    public SongDownloadRealm() {
        setOrder(System.currentTimeMillis());
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public int getCountSing() {
        return countSing;
    }

    public void setCountSing(int countSing) {
        this.countSing = countSing;
    }

    public String getDateUpdated() {
        return dateUpdated;
    }

    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getOrder() {
        return order;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public String getSingers() {
        return singers;
    }

    public void setSingers(String singers) {
        this.singers = singers;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Builds a detached Song holding the plain field values; order is not carried over, and Song
     * fields not set here keep Song's own defaults.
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

    public void setSongType(String songType) {
        this.songType = songType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Keys in the output follow the SerializedName values, e.g. countSing and dateUpdated.
     */
    public String toJson() {
        return MyApplication.getGson().toJson(this);
    }
}
