/*
 * Gson model of a targeting message: highlights, an optional information banner and an activated
 * flag. showBanner only forwards to the banner's show. informationBanner must therefore be
 * non-null, set from JSON or through setInformationBanner, before showBanner is called.
 */
package brameno.library.network.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TargetMessage extends BaseGson {
    @SerializedName("highlights")
    public List<TargetHighlight> highlights = null;

    @SerializedName("informationBanner")
    public TargetInformationBanner informationBanner = null;

    @SerializedName("activated")
    public boolean activated = false;

    public void setInformationBanner(TargetInformationBanner informationBanner) {
        this.informationBanner = informationBanner;
    }

    public TargetInformationBanner getInformationBanner() {
        return informationBanner;
    }

    public boolean isActivated() {
        return activated;
    }

    public void showBanner(Context context) {
        informationBanner.show(context);
    }
}
