/*
 * Seek bar listener for the timer bar: when the user lifts a finger, it seeks the player to the
 * bar's position, but only when the hosting fragment is a PlayRecordedFragment.
 */
package com.jalnorex.karaoke.debug.ui.fragments.view;

import android.widget.SeekBar;

import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.listener.OnSeekBarChangeListener;
import com.jalnorex.karaoke.debug.player.MyExoPlayer;
import com.jalnorex.karaoke.debug.ui.fragments.PlayRecordedFragment;

class PlayerTimerSeekListener extends OnSeekBarChangeListener {

    final PlayerTimerView timerView;
    final BaseFragment fragment;
    final MyExoPlayer player;

    PlayerTimerSeekListener(PlayerTimerView timerView, BaseFragment fragment, MyExoPlayer player) {
        this.timerView = timerView;
        this.fragment = fragment;
        this.player = player;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);

        if (fragment instanceof PlayRecordedFragment) {
            // The bar holds raw player positions, because updateProgress sets its max and progress
            // from duration and position, so the progress value passes straight to seekTo.
            player.seekTo(seekBar.getProgress());
        }
    }
}
