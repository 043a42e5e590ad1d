/*
 * A dialog that edits the audio effects of the audio session id passed in its arguments. initViews
 * locks orientation and builds an EqualizerHelper for that session, one BandView per equalizer
 * band, the reverb and preset spinners and the listeners, then loads the persisted settings into
 * the widgets through restoreSettings. Seek bar changes reach the helper's virtualizer and bass
 * boost at once, the plus and minus labels move a bar by one step, and EqualizerCheckListener
 * handles the enable switch. onDestroy writes the widgets' current values back through
 * EqualizerDAO and unlocks orientation.
 */
package brameno.library.ui.equalizer;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import brameno.library.R;
import brameno.library.base.BaseDialogFragment;
import brameno.library.base.MyApplication;
import brameno.library.databinding.FragmentEqualizerBinding;
import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.helper.IconsHelper;
import brameno.library.utils.Log;
import brameno.library.utils.OrientationUtils;

public class EqualizerDialogFragment extends BaseDialogFragment<FragmentEqualizerBinding> implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Strength range for both seek bars; with stepSize at 100, each plus or minus tap moves a bar
     * one tenth of the range.
     */
    private final int maxLevel = 1000;
    private final int stepSize = maxLevel / 10;

    /**
     * Package-visible copies of the spinner positions, filled from EqualizerDAO by
     * restoreSettings.
     */
    int equalizerPreset, reverbPreset;
    /**
     * Last strengths sent to the effects; onProgressChanged updates them only after setStrength
     * succeeds.
     */
    private int bassBoostStrength, virtualizerStrength;

    /**
     * The listener objects are created once here and attached in initViews; helper and bandViews
     * stay null until then.
     */
    public EqualizerDialogFragment() {
        this.helper = null;
        this.bandViews = null;
        this.enableCheckListener = new EqualizerCheckListener(this);
        this.equalizerSpinnerListener = new EqualizerPresetListener(this);
        this.reverbSpinnerListener = new ReverbPresetListener(this);
    }

    /**
     * The arguments bundle must be set by whoever shows the dialog; a missing AUDIO_SESSION_ID key
     * yields -1.
     */
    private int getAudioSessionId() {
        Bundle bundle = getArguments();
        return bundle.getInt("AUDIO_SESSION_ID", -1);
    }

    /**
     * Package-visible so EqualizerCheckListener can switch the effects; created in initViews.
     */
    EqualizerHelper helper = null;

    /**
     * Values are read from the widgets rather than the cached fields and narrowed to short; seek
     * bar progress is at most 1000, which fits.
     */
    private void saveSettings() {
        EqualizerDAO.save(getContext(),
                (short) binding.virtualizerSeekbar.getProgress(),
                (short) binding.bassBoostSeekbar.getProgress(),
                (short) binding.spinnerReverb.getSelectedItemPosition(),
                (short) binding.spinnerPreset.getSelectedItemPosition(),
                binding.switchEnable.isChecked());
    }

    /**
     * Sets the controls enabled and disabled
     *
     * @param enabled set the controls enabled/disabled
     */
    final void setControlsEnabled(boolean enabled) {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < this.bandViews.length; i++) {
            this.bandViews[i].setEnabled(enabled);
        }

        binding.virtualizerSeekbar.setEnabled(enabled);
        binding.bassBoostSeekbar.setEnabled(enabled);

        binding.spinnerReverb.setEnabled(enabled);
        binding.spinnerPreset.setEnabled(enabled);

        binding.txtBassBoostDecrease.setEnabled(enabled);
        binding.txtBassBoostIncrease.setEnabled(enabled);

        binding.txtVirtualizerDecrease.setEnabled(enabled);
        binding.txtVirtualizerIncrease.setEnabled(enabled);

        binding.txtVirtualizerTitle.setEnabled(enabled);
        binding.txtBassBoostTitle.setEnabled(enabled);
        binding.txtPresetTitle.setEnabled(enabled);
        binding.txtReverbTitle.setEnabled(enabled);
    }

    BandView[] bandViews = null;
    private CompoundButton.OnCheckedChangeListener enableCheckListener;
    private AdapterView.OnItemSelectedListener equalizerSpinnerListener;
    private AdapterView.OnItemSelectedListener reverbSpinnerListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equalizer;
    }

    @Override
    public void initViews() {
        setHasOptionsMenu(true);
        setFullWidth(true);
        // Orientation stays locked while the dialog lives; onDestroy unlocks it.
        getDialog().setCanceledOnTouchOutside(true);
        OrientationUtils.lockOrientation(getActivity());

        // The helper applies the stored settings to the effects as it is built, before any widget
        // is set up.
        this.helper = new EqualizerHelper(getContext(), getAudioSessionId());

        binding.txtVirtualizerDecrease.setOnClickListener(this);
        binding.txtVirtualizerIncrease.setOnClickListener(this);

        binding.txtBassBoostDecrease.setOnClickListener(this);
        binding.txtBassBoostIncrease.setOnClickListener(this);
        // Clearing first leaves exactly one BandView per band in the container.
        binding.layoutBands.removeAllViews();
        // bandViews must be filled before restoreSettings runs, because it calls
        // setControlsEnabled over every band.
        bandViews = new BandView[EqualizerUtil.bandCount];
        for (short i = 0; i < EqualizerUtil.bandCount; i++) {
            BandView bandView = new BandView(binding.layoutBands, this.helper, i);
            this.bandViews[i] = bandView;
            binding.layoutBands.addView(bandView);
        }

        binding.switchEnable.setCompoundDrawablesRelative(IconsHelper.getEqualizerIcon(), null, null, null);

        // When the font cannot be loaded the typeface is null and the widgets keep their default
        // fonts.
        Typeface typeface = ResourcesCompat.getFont(MyApplication.appContext, R.font.kantumruy_light);
        if (typeface != null) {
            binding.switchEnable.setTypeface(typeface);
            binding.txtVirtualizerTitle.setTypeface(typeface);
            binding.txtBassBoostTitle.setTypeface(typeface);
            binding.txtReverbTitle.setTypeface(typeface);
            binding.txtPresetTitle.setTypeface(typeface);
        }

        // Reverb spinner positions are what saveSettings stores and EqualizerHelper maps onto
        // PresetReverb constants.
        ArrayAdapter reverbSpinnerAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, EqualizerUtil.reverbPresets);
        reverbSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerReverb.setAdapter(reverbSpinnerAdapter);

        // The preset spinner lists EqualizerUtil.presets, so a selected position is also an index
        // into that array, which EqualizerHelper relies on when it applies the saved band preset.
        ArrayAdapter bandSpinnerAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, EqualizerUtil.presets);
        bandSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerPreset.setAdapter(bandSpinnerAdapter);

        tintSpinner(binding.spinnerReverb);
        tintSpinner(binding.spinnerPreset);


        // Both bars share the 0..1000 range that the step and clamp logic assumes.
        binding.virtualizerSeekbar.setMax(maxLevel);
        binding.bassBoostSeekbar.setMax(maxLevel);

        // Listeners
        binding.switchEnable.setOnCheckedChangeListener(this.enableCheckListener);
        // Listeners are attached before restoreSettings, so whenever a restored value differs
        // from the widget's current one, it also reaches the effects through these callbacks.
        binding.virtualizerSeekbar.setOnSeekBarChangeListener(this);
        binding.bassBoostSeekbar.setOnSeekBarChangeListener(this);
        binding.spinnerPreset.setOnItemSelectedListener(this.equalizerSpinnerListener);

        binding.spinnerReverb.setOnItemSelectedListener(this.reverbSpinnerListener);

        restoreSettings();

        // Bands are refreshed only after restoreSettings, once the switch and spinners hold their
        // restored values.
        for (short i = 0; i < EqualizerUtil.bandCount; i++) {
            bandViews[i].refresh();
        }
    }

    /**
     * Strengths and presets are restored even when the effect is disabled, so the controls show
     * the saved values while disabled.
     */
    public void restoreSettings() {
        // Restore state
        EqualizerDAO equalizerDAO = EqualizerDAO.getInstance(getContext());
        binding.switchEnable.setChecked(equalizerDAO.isEnabled());

        // Restores controls
        setControlsEnabled(equalizerDAO.isEnabled());
        virtualizerStrength = equalizerDAO.getVirtualizerStrength();
        bassBoostStrength = equalizerDAO.getBassBoostStrength();
        reverbPreset = equalizerDAO.getReverbPreset();
        equalizerPreset = equalizerDAO.getBandPreset();

        binding.virtualizerSeekbar.setProgress(virtualizerStrength);
        binding.bassBoostSeekbar.setProgress(bassBoostStrength);

        binding.spinnerReverb.setSelection(reverbPreset, false);
        binding.spinnerPreset.setSelection(equalizerPreset, false );
    }

    @Override
    protected void setupToolbar() {

    }

    /**
     * Clamped at zero: from a progress of 50, one step gives -50 and the bar is set to 0.
     */
    public void decreaseBassBoost() {
        int result = binding.bassBoostSeekbar.getProgress() - stepSize;
        if (result < 0) {
            binding.bassBoostSeekbar.setProgress(0);
        } else {
            binding.bassBoostSeekbar.setProgress(result);
        }
    }

    /**
     * Clamped at maxLevel: from 950, one step gives 1050 and the bar is set to 1000.
     */
    public void increaseBassBoost() {
        int result = binding.bassBoostSeekbar.getProgress() + stepSize;
        if (result > maxLevel) {
            binding.bassBoostSeekbar.setProgress(maxLevel);
        } else {
            binding.bassBoostSeekbar.setProgress(result);
        }
    }

    /**
     * Same stepping and clamping as the bass boost pair, on the virtualizer bar.
     */
    public void decreaseVirtualizer() {
        int result = binding.virtualizerSeekbar.getProgress() - stepSize;
        if (result < 0) {
            binding.virtualizerSeekbar.setProgress(0);
        } else {
            binding.virtualizerSeekbar.setProgress(result);
        }
    }

    public void increaseVirtualizer() {
        int result = binding.virtualizerSeekbar.getProgress() + stepSize;
        if (result > maxLevel) {
            binding.virtualizerSeekbar.setProgress(maxLevel);
        } else {
            binding.virtualizerSeekbar.setProgress(result);
        }
    }

    /**
     * Dispatches the four plus and minus labels by view id; any other view does nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txtVirtualizerDecrease) {
            decreaseVirtualizer();
        } else if (id == R.id.txtVirtualizerIncrease) {
            increaseVirtualizer();
        } else if (id == R.id.txtBassBoostDecrease) {
            decreaseBassBoost();
        } else if (id == R.id.txtBassBoostIncrease) {
            increaseBassBoost();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setWidthRatio(0.9f);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Settings are saved on every destroy, however the dialog was closed.
        OrientationUtils.unlockOrientation(getActivity());
        this.saveSettings();
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so progress set by code, from restoreSettings or the plus and minus
        // labels, reaches the effect as well. If setStrength throws, the exception is logged and
        // the cached strength is left unchanged.
        try {
            int id = seekBar.getId();
            if (id == R.id.virtualizer_seekbar) {
                this.helper.getVirtualizer().setStrength((short) progress);
                virtualizerStrength = (short) progress;
            } else if (id == R.id.bass_boost_seekbar) {
                this.helper.getBassBoost().setStrength((short) progress);
                bassBoostStrength = (short) progress;
            }

        } catch (final UnsupportedOperationException | IllegalArgumentException e) {
            Log.logException(e);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Runs only when a drag on the bar ends, so step taps and restored values are not logged.
        int id = seekBar.getId();
        if (id == R.id.virtualizer_seekbar) {
            FirebaseAnalyticsUtil.logEvent("Equalizer screen", "Seek", "Seek virtualizer (3D)");
        } else if (id == R.id.bass_boost_seekbar) {
            FirebaseAnalyticsUtil.logEvent("Equalizer screen", "Seek", "Seek Bases boost");
        }
    }

    private void tintSpinner(Spinner spinner) {
        // A background without constant state is left untinted; otherwise a new drawable from that
        // state gets the color filter and replaces the background.
        if (spinner.getBackground().getConstantState() != null) {
            Drawable wrappedDrawable = spinner.getBackground().getConstantState().newDrawable();
            wrappedDrawable.setColorFilter(getResources().getColor(R.color.colorTextEqualizer), PorterDuff.Mode.SRC_ATOP);
            spinner.setBackground(wrappedDrawable);
        }
    }
}
