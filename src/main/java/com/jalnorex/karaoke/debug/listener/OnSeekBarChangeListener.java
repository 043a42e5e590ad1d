/*
 * No-op SeekBar listener: a subclass can override only the callbacks it needs and inherit empty
 * ones for the rest.
 */
package com.jalnorex.karaoke.debug.listener;

import android.widget.SeekBar;

public class OnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener{
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Do nothing.
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Do nothing.
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Do nothing.
    }
}
