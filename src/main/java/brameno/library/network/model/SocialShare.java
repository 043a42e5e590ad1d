/*
 * Gson model holding share links and a title. The fields have no initializers, so a key missing
 * from the JSON leaves its getter returning null.
 */
package brameno.library.network.model;

import com.google.gson.annotations.SerializedName;

public class SocialShare extends BaseGson {
    @SerializedName("inviteLinkV2")
    private String inviteLinkV2;

    @SerializedName("shareSongUrl")
    private String shareSongUrl;

    @SerializedName("title")
    private String title;

    public String getInviteLinkV2() {
        return inviteLinkV2;
    }

    public String getShareSongUrl() {
        return shareSongUrl;
    }

    public String getTitle() {
        return title;
    }
}
