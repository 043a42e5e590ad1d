/*
 * Volume panel whose bar mirrors the system music stream volume. setupUI hides the panel, loads
 * the current and maximum volume from AudioManager, and attaches PlayerVolumeSeekListener. That
 * listener writes bar moves back to the stream and announces them on the event bus. updateVolume
 * rereads the stream to resync the bar.
 */
package com.jalnorex.karaoke.debug.ui.fragments.view;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.databinding.LayoutPlayerVolumeBinding;
import com.jalnorex.karaoke.debug.eventbus.VolumeEventBus;
import com.jalnorex.karaoke.debug.ui.helper.IconsHelper;

import brameno.library.base.MyApplication;

public class PlayerVolumeView extends FrameLayout {

    private LayoutPlayerVolumeBinding volumeBinding;

    /**
     * Obtained from the application context rather than the view's context, and shared with
     * PlayerVolumeSeekListener through package access.
     */
    AudioManager audioManager = (AudioManager) MyApplication.appContext.getSystemService(Context.AUDIO_SERVICE);

    public PlayerVolumeView(@NonNull Context context) {
        super(context);
        initView();
    }

    public PlayerVolumeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayerVolumeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        volumeBinding = LayoutPlayerVolumeBinding.inflate(LayoutInflater.from(getContext()), PlayerVolumeView.this, true);
        setVisibility(VISIBLE);
    }

    public void setupUI(@NonNull BaseFragment fragment) {
        // setupUI hides the panel even though initView made it visible.
        setVisibility(GONE);
        volumeBinding.progressBarVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeBinding.progressBarVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBinding.progressBarVolume.setOnSeekBarChangeListener(new PlayerVolumeSeekListener(PlayerVolumeView.this));
        volumeBinding.imageVolume.setIcon(IconsHelper.getVolumeHighIcon());
    }

    public void updateVolume(VolumeEventBus e) {
        // The event's contents are not read; the bar is set from the current stream volume
        // instead.
        volumeBinding.progressBarVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    public interface Callback {

    }
}
