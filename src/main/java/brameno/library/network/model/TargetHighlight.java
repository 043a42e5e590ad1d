/*
 * Gson model pairing an item with a color string, both null when absent.
 */
package brameno.library.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Message highlight
 */

public class TargetHighlight extends BaseGson {

    @SerializedName("item")
    private String item = null;

    @SerializedName("color")
    private String color = null;
}
