/*
 * Gson model for app-wide settings read from the server: feedback and report e-mail addresses,
 * info and terms links, a dynamic link, a review flag, database and media URL fields and a
 * watermark. Every field has a default, so a key absent from the JSON leaves a usable value; all
 * defaults except watermark are empty strings.
 */
package com.jalnorex.karaoke.debug.network.model;

import com.google.gson.annotations.SerializedName;

import brameno.library.network.model.BaseGson;
import lombok.Getter;

@Getter
public class App extends BaseGson {
    @SerializedName("emailFeedback")
    private String emailFeedback = "";
    @SerializedName("emailReportSong")
    private String emailReportSong = "";
    @SerializedName("emailReportPlayer")
    private String emailReportPlayer = "";
    @SerializedName("aboutAppUrl")
    private String aboutAppUrl = "";
    @SerializedName("usingAppUrl")
    private String usingAppUrl = "";
    @SerializedName("visitWebsite")
    private String visitWebsite = "";
    @SerializedName("termUrl")
    private String termUrl = "";

    @SerializedName("dynamicLink")
    private String dynamicLink = "";
    @SerializedName("googleReview")
    private boolean googleReview = false;

    @SerializedName("db")
    private String db = "";
    @SerializedName("dbName")
    private String dbName = "";

    @SerializedName("urlMP4")
    private String urlMP4 = "";
    @SerializedName("urlCover")
    private String urlCover = "";

    /**
     * This is the only field whose default is a non-empty string, so it still has a value when the
     * server omits the key.
     */
    @SerializedName("watermark")
    private String watermark = "http://watermark.example";
}
