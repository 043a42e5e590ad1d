/*
 * Maps the volume bar directly onto the system music stream: every progress change, whether from
 * the user or from code, sets that stream's volume with no UI flags and posts a VolumeEventBus
 * event.
 */
package com.jalnorex.karaoke.debug.ui.fragments.view;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.jalnorex.karaoke.debug.eventbus.VolumeEventBus;
import com.jalnorex.karaoke.debug.listener.OnSeekBarChangeListener;

import org.greenrobot.eventbus.EventBus;

class PlayerVolumeSeekListener extends OnSeekBarChangeListener {

    final PlayerVolumeView volumeView;

    PlayerVolumeSeekListener(PlayerVolumeView volumeView) {
        this.volumeView = volumeView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        volumeView.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        EventBus.getDefault().post(new VolumeEventBus());
    }
}
