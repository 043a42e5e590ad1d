/*
 * Creates the equalizer, virtualizer, bass boost and preset reverb effects at priority 0 on one
 * audio session and keeps them for callers such as the equalizer dialog. The constructor's order
 * matters: EqualizerUtil is initialised from the equalizer before its presets are read, all
 * effects are switched on or off from EqualizerDAO, and the state store is created before
 * applyStoredSettings writes band levels into it. The stored settings are then applied by
 * applyStoredSettings and again by applyDaoSettings, and the second also passes the store's
 * settings to the equalizer through setProperties.
 */
package brameno.library.ui.equalizer;

import android.content.Context;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;

import brameno.library.BuildConfig;
import brameno.library.utils.Log;

/**
 * EqualizerHelper class
 * <p>
 * This class is to handle audio effect (Equalizer, Bass boost, Virtualizer, etc)
 */
public class EqualizerHelper {
    private Equalizer equalizer = null;
    private Virtualizer virtualizer = null;
    private BassBoost bassBoost = null;
    private PresetReverb presetReverb = null;
    private EqualizerStateStore stateStore = null;

    /**
     * Constructor
     *
     * @param context        Context
     * @param audioSessionId audio session the effects are attached to
     */
    public EqualizerHelper(final Context context, int audioSessionId) {
        Log.info("audioSessionId : " + audioSessionId);
        // Failures from the android.media.audiofx constructors, such as an unsupported effect or
        // session, are not caught here and reach the caller.
        equalizer = new Equalizer(0, audioSessionId);
        virtualizer = new Virtualizer(0, audioSessionId);
        bassBoost = new BassBoost(0, audioSessionId);
        presetReverb = new PresetReverb(0, audioSessionId);
        EqualizerUtil.init(equalizer);
        Log.info("1");
        EqualizerDAO dao = EqualizerDAO.getInstance(context.getApplicationContext());
        Log.info("2");
        // setEnabled uses all four effects, so it runs only after they exist.
        setEnabled(dao.isEnabled());
        Log.info("3");
        // Must exist before applyStoredSettings, which calls stateStore.setBandLevels.
        stateStore = new EqualizerStateStore(equalizer);
        Log.info("4");
        applyStoredSettings(context.getApplicationContext());
        Log.info("5");
        applyDaoSettings(dao);
    }

    /**
     * Getter
     *
     * @return BassBoost object
     */
    public BassBoost getBassBoost() {
        return this.bassBoost;
    }

    /**
     * Getter
     *
     * @return Equalizer object
     */
    public Equalizer getEqualizer() {
        return this.equalizer;
    }

    /**
     * Getter
     *
     * @return The state store object
     */
    public EqualizerStateStore getStateStore() {
        return this.stateStore;
    }

    /**
     * Getter
     *
     * @return The preset reverb object
     */
    public PresetReverb getPresetReverb() {
        return this.presetReverb;
    }

    /**
     * Getter
     *
     * @return The virtualizer
     */
    public Virtualizer getVirtualizer() {
        return this.virtualizer;
    }

    /**
     * Does nothing unless the stored state is enabled. The band preset is a position in the
     * dialog's preset spinner and indexes EqualizerUtil.presets, so it must lie within that array;
     * its band levels go into the state store and then into the equalizer through setProperties.
     */
    private void applyDaoSettings(EqualizerDAO dao) {
        // The DAO's description is logged in debug builds only.
        if (BuildConfig.DEBUG) {
            Log.info(dao.describe());
        }
        if (dao.isEnabled()) {
            // Strengths are sent as stored; the dialog saves them from seek bars limited to
            // 0..1000.
            short virtualizerStrength = dao.getVirtualizerStrength();
            short bassBoostStrength = dao.getBassBoostStrength();
            short reverbPreset = dao.getReverbPreset();
            short bandPreset = dao.getBandPreset();

            this.getBassBoost().setStrength(bassBoostStrength);
            this.getVirtualizer().setStrength(virtualizerStrength);
            this.getStateStore().setBandLevels(EqualizerUtil.presets[bandPreset].bandLevels);
            this.getEqualizer().setProperties(this.getStateStore().getSettings());
            // The reverb value is the reverb spinner position saved by the dialog; example: 2
            // selects PRESET_LARGEROOM, and any value outside 0..6 leaves the current preset
            // untouched.
            switch (reverbPreset) {
                case 0:
                    this.getPresetReverb().setPreset(PresetReverb.PRESET_NONE);
                    break;
                case 1:
                    this.getPresetReverb().setPreset(PresetReverb.PRESET_LARGEHALL);
                    break;
                case 2:
                    this.getPresetReverb().setPreset(PresetReverb.PRESET_LARGEROOM);
                    break;
                case 3:
                    this.getPresetReverb().setPreset(PresetReverb.PRESET_MEDIUMHALL);
                    break;
                case 4:
                    this.getPresetReverb().setPreset(PresetReverb.PRESET_MEDIUMROOM);
                    break;
                case 5:
                    this.getPresetReverb().setPreset(PresetReverb.PRESET_SMALLROOM);
                    break;
                case 6:
                    this.getPresetReverb().setPreset(PresetReverb.PRESET_PLATE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Enable/disable the audio effect
     *
     * @param isEnabled true/false
     */
    public void setEnabled(final boolean isEnabled) {
        // One switch drives all four effects, so this method never enables them separately.
        this.equalizer.setEnabled(isEnabled);
        this.virtualizer.setEnabled(isEnabled);
        this.bassBoost.setEnabled(isEnabled);
        this.presetReverb.setEnabled(isEnabled);
    }

    /**
     * Function to apply the settings stored in EqualizerDAO
     */
    private void applyStoredSettings(Context context) {
        // Same reads and reverb mapping as applyDaoSettings, except that the band levels only go
        // into the state store and setProperties is not called here.
        EqualizerDAO dao = EqualizerDAO.getInstance(context);
        if (dao.isEnabled()) {
            short virtualizerStrength = dao.getVirtualizerStrength();
            short bassBoostStrength = dao.getBassBoostStrength();
            short reverbPreset = dao.getReverbPreset();
            short bandPreset = dao.getBandPreset();
            this.virtualizer.setStrength(virtualizerStrength);
            this.bassBoost.setStrength(bassBoostStrength);
            this.stateStore.setBandLevels(EqualizerUtil.presets[bandPreset].bandLevels);
            switch (reverbPreset) {
                case 0:
                    this.presetReverb.setPreset(PresetReverb.PRESET_NONE);
                    break;
                case 1:
                    this.presetReverb.setPreset(PresetReverb.PRESET_LARGEHALL);
                    break;
                case 2:
                    this.presetReverb.setPreset(PresetReverb.PRESET_LARGEROOM);
                    break;
                case 3:
                    this.presetReverb.setPreset(PresetReverb.PRESET_MEDIUMHALL);
                    break;
                case 4:
                    this.presetReverb.setPreset(PresetReverb.PRESET_MEDIUMROOM);
                    break;
                case 5:
                    this.presetReverb.setPreset(PresetReverb.PRESET_SMALLROOM);
                    break;
                case 6:
                    this.presetReverb.setPreset(PresetReverb.PRESET_PLATE);
                    break;
                default:
                    break;
            }
        }
    }
}
