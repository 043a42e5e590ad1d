/*
 * Holds one Equalizer.Settings object built from the equalizer's current preset, band count and
 * band levels. setBandLevels() swaps in a copy of new levels, and getSettings() hands out that
 * same object for Equalizer.setProperties().
 */
package brameno.library.ui.equalizer;

import android.media.audiofx.Equalizer;

/**
 * The equalizer settings to apply: taken from the equalizer, band levels replaced by the chosen
 * preset's.
 */
public class EqualizerStateStore {

    /**
     * The same instance is returned each time, so changes made through getSettings() persist in
     * the store.
     */
    private final Equalizer.Settings settings;

    public EqualizerStateStore(Equalizer equalizer) {
        // The same values as equalizer.getProperties(), read one by one.
        settings = new Equalizer.Settings();
        settings.curPreset = equalizer.getCurrentPreset();
        settings.numBands = equalizer.getNumberOfBands();
        settings.bandLevels = EqualizerUtil.readBandLevels(equalizer);
    }

    public void setBandLevels(short[] bandLevels) {
        // Cloning keeps the caller's array, such as a preset's levels, separate from the settings.
        settings.bandLevels = bandLevels.clone();
    }

    public Equalizer.Settings getSettings() {
        return settings;
    }
}
