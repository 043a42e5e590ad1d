/*
 * Abstract holder for the equalizer fragment's views: the enable switch, the virtualizer and bass
 * boost seek bars with their text labels, the preset and reverb spinners, and the band containers.
 * Subclasses pass in each view, already cast from the binding array. The constructor stores them
 * in final fields, so they do not change after construction.
 */
package brameno.library.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import brameno.library.widget.MyTextView;

public abstract class FragmentEqualizerBinding extends ViewDataBinding {

    /**
     * Filled from bindings[6], the view with id audio_fx_layout.
     */
    @NonNull
    public final LinearLayout audioFxLayout;

    @NonNull
    public final AppCompatSeekBar bassBoostSeekbar;

    /**
     * Both subclasses fill this from bindings[0], the root view. layoutBands comes from
     * bindings[1], the container of the three view_band includes.
     */
    @NonNull
    public final LinearLayout layoutBandOne;

    @NonNull
    public final LinearLayout layoutBands;

    @NonNull
    public final AppCompatSpinner spinnerPreset;

    @NonNull
    public final AppCompatSpinner spinnerReverb;

    @NonNull
    public final SwitchCompat switchEnable;

    @NonNull
    public final MyTextView txtBassBoostDecrease;

    @NonNull
    public final MyTextView txtBassBoostIncrease;

    @NonNull
    public final MyTextView txtBassBoostTitle;

    @NonNull
    public final MyTextView txtPresetTitle;

    @NonNull
    public final MyTextView txtReverbTitle;

    @NonNull
    public final MyTextView txtVirtualizerDecrease;

    @NonNull
    public final MyTextView txtVirtualizerIncrease;

    @NonNull
    public final MyTextView txtVirtualizerTitle;

    @NonNull
    public final AppCompatSeekBar virtualizerSeekbar;

    /**
     * Parameter names do not all match the fields: layoutBandTwo is stored in layoutBands,
     * presetSpinner in spinnerPreset, reverbSpinner in spinnerReverb and enableSwitch in
     * switchEnable. Callers must therefore pass views in parameter order, not by field name.
     */
    protected FragmentEqualizerBinding(Object bindingComponent,
            View root_,
            int localFieldCount,
            LinearLayout audioFxLayout,
            AppCompatSeekBar bassBoostSeekBar,
            LinearLayout layoutBandOne,
            LinearLayout layoutBandTwo,
            AppCompatSpinner presetSpinner,
            AppCompatSpinner reverbSpinner,
            SwitchCompat enableSwitch,
            MyTextView txtBassBoostDecrease,
            MyTextView txtBassBoostIncrease,
            MyTextView txtBassBoostTitle,
            MyTextView txtPresetTitle,
            MyTextView txtReverbTitle,
            MyTextView txtVirtualizerDecrease,
            MyTextView txtVirtualizerIncrease,
            MyTextView txtVirtualizerTitle,
            AppCompatSeekBar virtualizerSeekBar
    ) {
        // The base class receives the root view and the number of observable local fields before
        // any view field is assigned.
        super(bindingComponent, root_, localFieldCount);
        this.audioFxLayout = audioFxLayout;
        this.bassBoostSeekbar = bassBoostSeekBar;
        this.layoutBandOne = layoutBandOne;
        this.layoutBands = layoutBandTwo;
        this.spinnerPreset = presetSpinner;
        this.spinnerReverb = reverbSpinner;
        // The switch comes from bindings[5], which is mapped from id switchEnableEqualizer.
        this.switchEnable = enableSwitch;
        this.txtBassBoostDecrease = txtBassBoostDecrease;
        this.txtBassBoostIncrease = txtBassBoostIncrease;
        this.txtBassBoostTitle = txtBassBoostTitle;
        this.txtPresetTitle = txtPresetTitle;
        this.txtReverbTitle = txtReverbTitle;
        this.txtVirtualizerDecrease = txtVirtualizerDecrease;
        this.txtVirtualizerIncrease = txtVirtualizerIncrease;
        this.txtVirtualizerTitle = txtVirtualizerTitle;
        this.virtualizerSeekbar = virtualizerSeekBar;
    }
}
