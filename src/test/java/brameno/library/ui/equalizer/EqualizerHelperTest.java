/*
 * Stores equalizer settings through EqualizerDAO, builds an EqualizerHelper on session 7 and reads
 * what its effects were given. With the settings on, the stored preset's levels, the strengths and
 * the reverb are applied. With them off, the equalizer stays disabled at the shadow's starting
 * levels, while EqualizerUtil's preset list is still read from the equalizer.
 */
package brameno.library.ui.equalizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.audiofx.PresetReverb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = BandEqualizerShadow.class)
public class EqualizerHelperTest {

    /**
     * Reads each band's level straight from the helper's equalizer, over EqualizerUtil.bandCount
     * bands.
     */
    private static short[] bandLevels(EqualizerHelper helper) {
        short[] levels = new short[EqualizerUtil.bandCount];
        for (short band = 0; band < levels.length; band++) {
            levels[band] = helper.getEqualizer().getBandLevel(band);
        }
        return levels;
    }

    /**
     * What the dialog saved on closing is on the effects of the next session opened.
     */
    @Test
    public void savedSettingsComeBackOnTheNextOpening() {
        Context context = RuntimeEnvironment.getApplication();
        // Going by the asserts, the arguments are virtualizer 300, bass boost 500, reverb preset
        // 2, band preset 1, enabled.
        EqualizerDAO.save(context, (short) 300, (short) 500, (short) 2, (short) 1, true);

        EqualizerHelper helper = new EqualizerHelper(context, 7);

        assertTrue(helper.getEqualizer().getEnabled());
        // Preset 1 was stored, so its levels are on the bands.
        assertArrayEquals(BandEqualizerShadow.PRESET_LEVELS[1], bandLevels(helper));
        assertEquals(500, helper.getBassBoost().getRoundedStrength());
        assertEquals(300, helper.getVirtualizer().getRoundedStrength());
        assertEquals(PresetReverb.PRESET_LARGEROOM, helper.getPresetReverb().getPreset());
        EqualizerDAO dao = EqualizerDAO.getInstance(context);
        // The stored values read back unchanged through the DAO instance.
        assertEquals(1, dao.getBandPreset());
        assertEquals(2, dao.getReverbPreset());
    }

    /**
     * Switched off, the stored preset is not applied and the effects stay off.
     */
    @Test
    public void savedSettingsOffLeaveTheEffectsOff() {
        Context context = RuntimeEnvironment.getApplication();
        EqualizerDAO.save(context, (short) 300, (short) 500, (short) 2, (short) 2, false);

        EqualizerHelper helper = new EqualizerHelper(context, 7);

        assertFalse(helper.getEqualizer().getEnabled());
        // Preset 0's levels are the shadow's starting levels, so no preset was applied.
        assertArrayEquals(BandEqualizerShadow.PRESET_LEVELS[0], bandLevels(helper));
        assertEquals(3, EqualizerUtil.presets.length);
        // The list holds all three shadow presets with their levels, even though none was applied.
        assertArrayEquals(BandEqualizerShadow.PRESET_LEVELS[2], EqualizerUtil.presets[2].bandLevels);
    }
}
