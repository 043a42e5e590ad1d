/*
 * Shadows android.media.audiofx.Equalizer with a fixed three-band equalizer whose band levels can
 * be read and written. PRESET_LEVELS gives each preset's levels by index. Choosing a preset or
 * applying Settings copies its levels into the instance's own array, so later band changes never
 * alter the table. Each Equalizer built in a test gets its own shadow, starting at preset 0.
 */
package brameno.library.ui.equalizer;

import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

/**
 * Robolectric's equalizer cannot read band levels: this one has three bands and three presets
 * with their own levels.
 */
@Implements(Equalizer.class)
public class BandEqualizerShadow extends ShadowEqualizer {
    static final short[][] PRESET_LEVELS = {{0, 0, 0}, {600, -300, 600}, {-900, 300, 0}};

    private short currentPreset = 0;
    private short[] levels = PRESET_LEVELS[0].clone();

    /**
     * Empty, so building an Equalizer never reaches the native effect.
     */
    @Implementation
    protected void __constructor__(int priority, int audioSession) {
    }

    @Implementation
    protected short getNumberOfBands() {
        return 3;
    }

    @Implementation
    protected short getNumberOfPresets() {
        return (short) PRESET_LEVELS.length;
    }

    @Implementation
    protected String getPresetName(short preset) {
        // Names follow the index: preset 2 is "Preset 2".
        return "Preset " + preset;
    }

    @Implementation
    protected void usePreset(short preset) {
        currentPreset = preset;
        // A copy, so setBandLevel never changes the shared table that tests compare against.
        levels = PRESET_LEVELS[preset].clone();
    }

    @Implementation
    protected short getCurrentPreset() {
        return currentPreset;
    }

    @Implementation
    protected short getBandLevel(short band) {
        // A band outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return levels[band];
    }

    @Implementation
    protected void setBandLevel(short band, short level) {
        levels[band] = level;
    }

    @Implementation
    protected short[] getBandLevelRange() {
        // Lowest and highest level as a two-element array, the shape the real method returns.
        return new short[]{-1500, 1500};
    }

    @Implementation
    protected void setProperties(Equalizer.Settings settings) {
        currentPreset = settings.curPreset;
        // Copied too, so later changes to the Settings object do not reach this shadow.
        levels = settings.bandLevels.clone();
    }
}
