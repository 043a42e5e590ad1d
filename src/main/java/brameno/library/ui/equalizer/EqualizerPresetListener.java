/*
 * Reacts to the user picking an equalizer preset in the spinner: the preset's band levels go into
 * the helper's state store, the whole settings object is applied to the equalizer, and every band
 * row re-reads its level. The spinner's positions must index EqualizerUtil.presets, so
 * EqualizerUtil.init() has to have run first.
 */
package brameno.library.ui.equalizer;

import android.view.View;
import android.widget.AdapterView;

/**
 * A preset chosen in the spinner sets the band levels of the equalizer and of the band views.
 */
class EqualizerPresetListener implements AdapterView.OnItemSelectedListener {
    final EqualizerDialogFragment fragment;

    EqualizerPresetListener(EqualizerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Records the chosen position on the fragment before applying it.
        fragment.equalizerPreset = position;
        EqualizerStateStore stateStore = fragment.helper.getStateStore();
        // The state store copies the array, so the preset's own levels stay unchanged when the
        // store's settings are later modified.
        stateStore.setBandLevels(EqualizerUtil.presets[position].bandLevels);
        fragment.helper.getEqualizer().setProperties(stateStore.getSettings());
        // Each row reads the level back from the equalizer; its listener ignores these non-user
        // changes.
        for (BandView bandView : fragment.bandViews) {
            bandView.refresh();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
