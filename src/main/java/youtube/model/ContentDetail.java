/*
 * Maps the JSON keys duration, dimension, definition and licensedContent onto fields through
 * Gson's SerializedName annotations.
 */
package youtube.model;

import com.google.gson.annotations.SerializedName;

import brameno.library.network.model.BaseGson;

public class ContentDetail extends BaseGson {
    @SerializedName("duration")
    private String duration = "";

    @SerializedName("dimension")
    private String dimension = "";

    @SerializedName("definition")
    private String definition = "";

    /**
     * Stays false when the key is absent.
     */
    @SerializedName("licensedContent")
    private boolean licensedContent = false;
}
