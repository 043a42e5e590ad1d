/*
 * Turns the reverb spinner's position into a PresetReverb preset and sets it on the helper's
 * reverb effect, also recording the position on the fragment. PRESETS must stay in the same order
 * as EqualizerUtil.reverbPresets, which supplies the labels.
 */
package brameno.library.ui.equalizer;

import android.media.audiofx.PresetReverb;
import android.view.View;
import android.widget.AdapterView;

/**
 * A reverb chosen in the spinner is set on the reverb effect; positions follow
 * EqualizerUtil.reverbPresets.
 */
class ReverbPresetListener implements AdapterView.OnItemSelectedListener {
    /**
     * Position 0 to 6 maps one to one onto these constants; for example position 3, "Medium Hall",
     * gives PRESET_MEDIUMHALL.
     */
    private static final short[] PRESETS = {PresetReverb.PRESET_NONE, PresetReverb.PRESET_LARGEHALL,
            PresetReverb.PRESET_LARGEROOM, PresetReverb.PRESET_MEDIUMHALL, PresetReverb.PRESET_MEDIUMROOM,
            PresetReverb.PRESET_SMALLROOM, PresetReverb.PRESET_PLATE};

    final EqualizerDialogFragment fragment;

    ReverbPresetListener(EqualizerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.reverbPreset = position;
        fragment.helper.getPresetReverb().setPreset(PRESETS[position]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
