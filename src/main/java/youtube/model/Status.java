/*
 * Binds the upload status, privacy status and license strings plus the embeddable and
 * publicStatsViewable flags from JSON, with strings starting empty and flags false.
 */
package youtube.model;

import com.google.gson.annotations.SerializedName;

import brameno.library.network.model.BaseGson;

public class Status extends BaseGson {
    @SerializedName("uploadStatus")
    private String uploadStatus = "";

    @SerializedName("privacyStatus")
    private String privacyStatus = "";

    @SerializedName("license")
    private String license = "";

    @SerializedName("embeddable")
    private boolean embeddable = false;

    @SerializedName("publicStatsViewable")
    private boolean publicStatsViewable = false;
}
