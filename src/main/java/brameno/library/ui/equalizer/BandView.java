/*
 * Builds one horizontal row for a single equalizer band: a label with the band's centre frequency
 * and a seek bar whose progress is the band level shifted so the lowest level is 0. Dragging the
 * bar writes the new level straight to the equalizer that EqualizerHelper holds. refresh() reads
 * the level back, which is how preset changes reach the bar without being written back again. The
 * equalizer must already be available from the helper when the view is constructed.
 */
package brameno.library.ui.equalizer;

import android.media.audiofx.Equalizer;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * One equalizer band: its centre frequency and a seek bar over the band's level range.
 */
public class BandView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    private final EqualizerHelper helper;
    /**
     * Index of this band in the equalizer, passed to every get and set band level call.
     */
    private final short band;
    /**
     * Lowest band level, in millibels, used to convert between level and progress in both
     * directions.
     */
    private final short minLevel;
    private final SeekBar seekBar;

    /**
     * The container only supplies the context; this constructor does not add the row to it.
     */
    public BandView(LinearLayout container, EqualizerHelper helper, short band) {
        super(container.getContext());
        this.helper = helper;
        this.band = band;
        Equalizer equalizer = helper.getEqualizer();
        short[] range = equalizer.getBandLevelRange();
        this.minLevel = range[0];

        setOrientation(HORIZONTAL);
        // Width 0 with weight 1 lets the parent share its width among the band rows.
        setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView frequencyText = new TextView(getContext());
        // The centre frequency comes in milliHertz, so dividing by 1000 gives Hz; for example
        // 14000000 gives 14000 Hz, shown as "14 kHz", and 14500 Hz also shows "14 kHz" because of
        // integer division.
        int hz = equalizer.getCenterFreq(band) / 1000;
        frequencyText.setText(hz >= 1000 ? (hz / 1000) + " kHz" : hz + " Hz");
        addView(frequencyText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        seekBar = new SeekBar(getContext());
        // Progress runs from 0 to the width of the level range; for a range of -1500 to 1500 the
        // maximum is 3000 and level 0 sits at progress 1500.
        seekBar.setMax(range[1] - range[0]);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // The bar gets its first position before the listener is attached, so this listener does
        // not see that initial change.
        refresh();
        seekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Shows the band's current level.
     */
    public void refresh() {
        // Shifts the level into progress; a level of -1500 with minLevel -1500 gives progress 0.
        seekBar.setProgress(helper.getEqualizer().getBandLevel(band) - minLevel);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        seekBar.setEnabled(enabled);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only changes made by the user's finger are written, so refresh() and preset changes do
        // not loop back into setBandLevel.
        if (fromUser) {
            // Adding minLevel undoes the shift from refresh(); progress never exceeds the range
            // width, so the sum stays within the short band range.
            helper.getEqualizer().setBandLevel(band, (short) (progress + minLevel));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
