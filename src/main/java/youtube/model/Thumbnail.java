/*
 * Holds the default, medium and high image URLs read from JSON keys, each starting as an empty
 * string.
 */
package youtube.model;

import com.google.gson.annotations.SerializedName;

import brameno.library.network.model.BaseGson;

public class Thumbnail extends BaseGson {
    @SerializedName("defaultUrl")
    private String defaultUrl = "";

    @SerializedName("mediumUrl")
    private String mediumUrl = "";

    @SerializedName("highUrl")
    private String highUrl = "";

}
