/*
 * Opens EqualizerDialogFragment on a real audio session with BandEqualizerShadow in place of the
 * equalizer, changes every control and checks that each change reaches its effect. It then
 * dismisses the dialog and opens a new one on the same session. The controls and the effects must
 * come back with what was chosen. open passes the session id as an argument and idles the main
 * looper, so the dialog's views exist and are laid out before the test reads them.
 */
package brameno.library.ui.equalizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.audiofx.PresetReverb;
import android.os.Bundle;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BandEqualizerShadow.class)
public class EqualizerDialogFragmentTest {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * A session id from the system audio service, used for both openings.
     */
    private final int session = ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).generateAudioSessionId();

    private EqualizerDialogFragment open() {
        EqualizerDialogFragment dialog = new EqualizerDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("AUDIO_SESSION_ID", session);
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), "equalizer");
        // Runs the pending show transaction, so binding, helper and bandViews are set up.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void whatIsChangedInTheDialogIsAppliedAndComesBackOnTheNextOpening() {
        EqualizerDialogFragment dialog = open();
        // every band of the session's equalizer is on screen with its share of the row
        assertEquals(3, dialog.binding.layoutBands.getChildCount());
        for (BandView band : dialog.bandViews) {
            assertTrue(band.isShown() && band.getWidth() > 0);
        }
        // Nothing is stored yet, so the dialog opens with the effects off.
        assertFalse(dialog.binding.switchEnable.isChecked());
        assertFalse(dialog.helper.getEqualizer().getEnabled());

        dialog.binding.switchEnable.setChecked(true);
        dialog.binding.spinnerPreset.setSelection(2);
        dialog.binding.spinnerReverb.setSelection(3);
        // Each press raises a strength by one step: the asserts below read bass boost 100 after
        // one press and the virtualizer 200 after two.
        dialog.binding.txtBassBoostIncrease.performClick();
        dialog.binding.txtVirtualizerIncrease.performClick();
        dialog.binding.txtVirtualizerIncrease.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(BandEqualizerShadow.PRESET_LEVELS[2], EqualizerUtil.readBandLevels(dialog.helper.getEqualizer()));
        BandView band = dialog.bandViews[1];
        // Moves band 1's bar as a user would; the 2000 on the bar comes out as level 500, which is
        // 2000 plus the -1500 low end of the shadow's range.
        band.onProgressChanged((SeekBar) band.getChildAt(1), 2000, true);
        assertEquals(500, dialog.helper.getEqualizer().getBandLevel((short) 1));
        assertTrue(dialog.helper.getVirtualizer().getEnabled());
        assertEquals(100, dialog.helper.getBassBoost().getRoundedStrength());
        // Reverb item 3 of the spinner is the medium hall preset.
        assertEquals(PresetReverb.PRESET_MEDIUMHALL, dialog.helper.getPresetReverb().getPreset());
        dialog.dismiss();
        // Dismissing stores the settings that the second opening reads.
        shadowOf(Looper.getMainLooper()).idle();

        dialog = open();

        assertTrue(dialog.binding.switchEnable.isChecked());
        assertTrue(dialog.bandViews[0].isEnabled());
        assertEquals(2, dialog.binding.spinnerPreset.getSelectedItemPosition());
        assertEquals(3, dialog.binding.spinnerReverb.getSelectedItemPosition());
        assertEquals(100, dialog.binding.bassBoostSeekbar.getProgress());
        assertEquals(200, dialog.binding.virtualizerSeekbar.getProgress());
        assertTrue(dialog.helper.getEqualizer().getEnabled());
        // Band levels come back as preset 2's, not with band 1 at 500: the stored preset is
        // applied again on opening.
        assertArrayEquals(BandEqualizerShadow.PRESET_LEVELS[2], EqualizerUtil.readBandLevels(dialog.helper.getEqualizer()));
        assertEquals(100, dialog.helper.getBassBoost().getRoundedStrength());
        assertEquals(200, dialog.helper.getVirtualizer().getRoundedStrength());
        assertEquals(PresetReverb.PRESET_MEDIUMHALL, dialog.helper.getPresetReverb().getPreset());
    }
}
