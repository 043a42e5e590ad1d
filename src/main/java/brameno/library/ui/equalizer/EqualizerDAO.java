/*
 * Keeps the equalizer screen's on/off state, virtualizer and bass boost strengths and the reverb
 * and band preset positions as one JSON line in a private file. getInstance() parses that file and
 * falls back to the field defaults when there is nothing to parse. save() always writes a complete
 * new record, so every stored value is replaced together; describe() gives the stored values as
 * formatted JSON.
 */
package brameno.library.ui.equalizer;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import brameno.library.network.model.BaseGson;
import brameno.library.utils.Utils;

/**
 * The equalizer settings, saved as JSON in the file "EqualizerDAO" so the next opening finds
 * them. Until the first save: off, strengths 0, first presets.
 */
public class EqualizerDAO extends BaseGson {

    private static final String FILE_NAME = "EqualizerDAO";

    /**
     * The SerializedName keys fix the JSON names, so renaming these fields would not orphan
     * settings that are already saved.
     */
    @SerializedName("enabled")
    private boolean enabled = false;
    @SerializedName("virtualizerStrength")
    private short virtualizerStrength = 0;
    @SerializedName("bassBoostStrength")
    private short bassBoostStrength = 0;
    @SerializedName("reverbPreset")
    private short reverbPreset = 0;
    @SerializedName("bandPreset")
    private short bandPreset = 0;

    /**
     * Gson builds the object through its no-argument constructor, so keys missing from the file
     * keep the field initializers; a null parse result gives a fresh instance with the same
     * defaults.
     */
    public static EqualizerDAO getInstance(Context context) {
        EqualizerDAO dao = new Gson().fromJson(Utils.readFirstLine(context, FILE_NAME), EqualizerDAO.class);
        return dao == null ? new EqualizerDAO() : dao;
    }

    public static void save(Context context, short virtualizerStrength, short bassBoostStrength, short reverbPreset,
                            short bandPreset, boolean enabled) {
        // A new instance is filled rather than the loaded one, so nothing from an earlier read
        // leaks into the file.
        EqualizerDAO dao = new EqualizerDAO();
        dao.virtualizerStrength = virtualizerStrength;
        dao.bassBoostStrength = bassBoostStrength;
        dao.reverbPreset = reverbPreset;
        dao.bandPreset = bandPreset;
        dao.enabled = enabled;
        Utils.writeFile(context, FILE_NAME, dao.toJson());
    }

    public String describe() {
        return toPrettyJson();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public short getVirtualizerStrength() {
        return virtualizerStrength;
    }

    public short getBassBoostStrength() {
        return bassBoostStrength;
    }

    public short getReverbPreset() {
        return reverbPreset;
    }

    public short getBandPreset() {
        return bandPreset;
    }
}
