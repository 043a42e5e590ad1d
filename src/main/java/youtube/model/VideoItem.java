/*
 * Gathers one video's id, published date, title and description with nested thumbnail, content
 * detail, status and statistic objects, all filled through Gson key names.
 */
package youtube.model;

import com.google.gson.annotations.SerializedName;

import brameno.library.network.model.BaseGson;

public class VideoItem extends BaseGson {
    @SerializedName("id")
    private String videoId = "";

    @SerializedName("publishedDate")
    private String publishedDate = "";

    @SerializedName("title")
    private String title = "";

    @SerializedName("description")
    private String description = "";

    @SerializedName("thumbnail")
    private Thumbnail thumbnail;


    @SerializedName("contentDetail")
    private ContentDetail contentDetail;

    @SerializedName("status")
    private Status status;

    @SerializedName("statistic")
    private Statistic statistic;

    {
        // Gives each nested object its own instance, so it is not null when its JSON key is
        // absent.
        thumbnail = new Thumbnail();
        contentDetail = new ContentDetail();
        status = new Status();
        statistic = new Statistic();
    }
}
