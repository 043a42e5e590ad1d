/*
 * Collects, once, what the device equalizer offers: its band count and each preset's name and band
 * levels, kept in static fields for the spinners and listeners. init() has to play every preset on
 * the live equalizer to read its levels, then restores the band levels that were there before.
 * Until init() runs, bandCount is 0 and presets is empty. reverbPresets holds only the labels that
 * ReverbPresetListener maps to PresetReverb values.
 */
package brameno.library.ui.equalizer;

import android.media.audiofx.Equalizer;

/**
 * What the device's equalizer offers: its band count and its presets with their band levels.
 */
public class EqualizerUtil {

    /**
     * Spinner item for one preset; toString() makes the adapter show the preset's name.
     */
    public static class Preset {
        public final String name;
        public final short[] bandLevels;

        Preset(String name, short[] bandLevels) {
            this.name = name;
            this.bandLevels = bandLevels;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static int bandCount = 0;
    public static Preset[] presets = new Preset[0];
    /**
     * In the order of the reverb spinner positions that EqualizerHelper maps onto PresetReverb.
     */
    public static final String[] reverbPresets = {"None", "Large Hall", "Large Room", "Medium Hall", "Medium Room", "Small Room", "Plate"};

    /**
     * Reads the bands and each preset's band levels, then puts the equalizer back as it was.
     */
    public static void init(Equalizer equalizer) {
        bandCount = equalizer.getNumberOfBands();
        // Captured before any preset is applied so the loop below can be undone afterwards.
        short[] current = readBandLevels(equalizer);
        short count = equalizer.getNumberOfPresets();
        Preset[] read = new Preset[count];
        for (short i = 0; i < count; i++) {
            // A preset's band levels can only be read after applying it, which changes the live
            // equalizer.
            equalizer.usePreset(i);
            read[i] = new Preset(equalizer.getPresetName(i), readBandLevels(equalizer));
        }
        for (short band = 0; band < bandCount; band++) {
            equalizer.setBandLevel(band, current[band]);
        }
        // Assigned only after every entry is filled, so readers never see a partly built array.
        presets = read;
    }

    static short[] readBandLevels(Equalizer equalizer) {
        // The array length follows the equalizer's band count, one level in millibels per band.
        short[] levels = new short[equalizer.getNumberOfBands()];
        for (short band = 0; band < levels.length; band++) {
            levels[band] = equalizer.getBandLevel(band);
        }
        return levels;
    }
}
