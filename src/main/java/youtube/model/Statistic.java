/*
 * Carries the view, favorite and comment counts as strings, each starting empty until JSON fills
 * it.
 */
package youtube.model;

import com.google.gson.annotations.SerializedName;

import brameno.library.network.model.BaseGson;

public class Statistic extends BaseGson {
    @SerializedName("viewCount")
    private String viewCount = "";
    @SerializedName("favoriteCount")
    private String favoriteCount = "";
    @SerializedName("commentCount")
    private String commentCount = "";
}
