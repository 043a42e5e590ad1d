/*
 * Holds a flag and two counters, read and written only through getters and setters and mapped to
 * JSON keys by @SerializedName. No logic here changes them on its own; they start at false and
 * zero.
 */
package brameno.library.model;

import com.google.gson.annotations.SerializedName;

import brameno.library.network.model.BaseGson;

public class RatingApp extends BaseGson {

    @SerializedName("clickedAlreadyDone")
    private boolean clickedAlreadyDone = false;
    /**
     * The two counters are separate; setting one leaves the other unchanged.
     */
    @SerializedName("countToShowButtonDone")
    private int countToShowButtonDone = 0;
    @SerializedName("countToShowDialog")
    private int countToShowDialog = 0;


    public void setClickedAlreadyDone(boolean clickedAlreadyDone) {
        this.clickedAlreadyDone = clickedAlreadyDone;
    }

    public void setCountToShowDialog(int countToShowDialog) {
        this.countToShowDialog = countToShowDialog;
    }

    public int getCountToShowButtonDone() {
        return countToShowButtonDone;
    }

    public int getCountToShowDialog() {
        return countToShowDialog;
    }

    public boolean isClickedAlreadyDone() {
        return clickedAlreadyDone;
    }

    public void setCountToShowButtonDone(int countToShowButtonDone) {
        this.countToShowButtonDone = countToShowButtonDone;
    }
}
