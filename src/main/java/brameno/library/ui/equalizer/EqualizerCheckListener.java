/*
 * Reacts to the equalizer's enable switch by turning all four audio effects on or off through the
 * fragment's helper, enabling or disabling the dialog's controls to match, and logging the click.
 */
package brameno.library.ui.equalizer;

import android.widget.CompoundButton;

import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.utils.Log;

class EqualizerCheckListener implements CompoundButton.OnCheckedChangeListener {
    final EqualizerDialogFragment fragment;

    EqualizerCheckListener(EqualizerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Log.info(isChecked);
        this.fragment.helper.setEnabled(isChecked);

        this.fragment.setControlsEnabled(isChecked);
        FirebaseAnalyticsUtil.logEvent("Equalizer screen", "Click", (isChecked ? "Click on enabled equalizer" : "Click on disabled equalizer"));
    }
}
