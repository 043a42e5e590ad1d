/*
 * Control strip for recording screens: a CD image, a record switch, a play-test toggle, and save,
 * share and delete buttons. bind must run before anything else, because it stores the fragment and
 * callback that the listeners use and picks which buttons show based on the fragment's concrete
 * type. Each toggle plays an on or off click sound and reports through Callback. The record switch
 * first checks the audio permission; when it is missing, the switch unchecks itself silently and
 * asks the fragment to request the permission. animateCd runs one of three rotation animations on
 * the CD.
 */
package com.jalnorex.karaoke.debug.ui.fragments.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.databinding.LayoutRecorderBinding;
import com.jalnorex.karaoke.debug.eventbus.PreviewEventBus;
import com.jalnorex.karaoke.debug.helper.PlaySoundHelper;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.state.PreviewState;
import com.jalnorex.karaoke.debug.ui.fragments.PlayRecordedFragment;
import com.jalnorex.karaoke.debug.ui.fragments.PreviewFragment;
import com.jalnorex.karaoke.debug.ui.fragments.RecordingFragment;

import brameno.library.base.MyApplication;
import brameno.library.utils.AccessPermissionUtil;

import org.greenrobot.eventbus.EventBus;

public class RecorderView extends FrameLayout {

    private LayoutRecorderBinding recorderBinding;

    private BaseFragment fragment;

    private Callback callback;

    /**
     * Click sounds come from raw resources, loaded through the application context when the view
     * is constructed.
     */
    private PlaySoundHelper offSoundHelper = new PlaySoundHelper(MyApplication.appContext, R.raw.button_off);

    private PlaySoundHelper onSoundHelper = new PlaySoundHelper(MyApplication.appContext, R.raw.button_on);

    public RecorderView(@NonNull Context context) {
        super(context);
        initView();
    }

    public RecorderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecorderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        recorderBinding = LayoutRecorderBinding.inflate(LayoutInflater.from(getContext()), RecorderView.this, true);
        setVisibility(VISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bind(@NonNull BaseFragment fragment, @NonNull Song song, @NonNull Callback callback) {

        this.callback = callback;
        this.fragment = fragment;

        // Three layouts by host: preview shows save and delete, recording shows only the two
        // toggles, and playback of a recording shows share and delete; any other fragment keeps
        // the layout's defaults.
        if (fragment instanceof PreviewFragment) {
            recorderBinding.btnSave.setVisibility(VISIBLE);
            recorderBinding.btnDelete.setVisibility(VISIBLE);
            recorderBinding.btnShare.setVisibility(GONE);
            // INVISIBLE still reserves the button's space in the layout, unlike GONE.
            recorderBinding.btnPlayTest.setVisibility(INVISIBLE);
            recorderBinding.btnRecord.setVisibility(INVISIBLE);
        } else if (fragment instanceof RecordingFragment) {
            recorderBinding.btnSave.setVisibility(GONE);
            recorderBinding.btnDelete.setVisibility(GONE);
            recorderBinding.btnShare.setVisibility(GONE);
            recorderBinding.btnPlayTest.setVisibility(VISIBLE);
            recorderBinding.btnRecord.setVisibility(VISIBLE);
        } else if (fragment instanceof PlayRecordedFragment) {
            recorderBinding.btnShare.setVisibility(VISIBLE);
            recorderBinding.btnDelete.setVisibility(VISIBLE);
            recorderBinding.btnSave.setVisibility(INVISIBLE);
            recorderBinding.btnPlayTest.setVisibility(INVISIBLE);
            recorderBinding.btnRecord.setVisibility(INVISIBLE);
        }

        recorderBinding.imgDisk.setImageURI(song.toUri());

        // The play-test toggle has no permission check, unlike the record switch.
        recorderBinding.btnPlayTest.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) playOnSound();
            else playOffSound();

            callback.onPlayTestToggled(isChecked);
        });

        // Uses the shared field listener, so setSwitchChecked can detach and reattach the same
        // instance.
        recorderBinding.btnRecord.setOnCheckedChangeListener(checkedListener);

        recorderBinding.layoutCD.setOnTouchListener((v, motionEvent) -> {

            int action = motionEvent.getAction();

            switch (action) {

                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // A padding of 2 on each side while the finger is down or moving gives a
                    // pressed look; lifting it restores 0 and fires onRelease.
                    recorderBinding.layoutCD.setPadding(2, 2, 2, 2);
                    break;
                case MotionEvent.ACTION_UP:
                    recorderBinding.layoutCD.setPadding(0, 0, 0, 0);
                    callback.onRelease();
                    break;

                default:
            }

            // Returning false leaves the event unconsumed, so the layout's own onTouchEvent still
            // handles the touch.
            return false;
        });

        // Restarts the init animation each time bind is called.
        animateCd(AnimationCDState.Init);

        // Save is announced on the event bus as a PreviewState.Save event rather than through
        // Callback.
        recorderBinding.btnSave.setOnClickListener(v -> EventBus.getDefault().post(new PreviewEventBus(PreviewState.Save)));

        recorderBinding.btnShare.setOnClickListener(v -> song.shareSong(getContext()));

        // The delete button reports through onDeleteClick.
        recorderBinding.btnDelete.setOnClickListener(v -> callback.onDeleteClick());
    }

    public void playOnSound() {
        onSoundHelper.playSound();
    }

    public void playOffSound() {
        offSoundHelper.playSound();
    }

    /**
     * Needs callback and fragment from bind. The sound plays before the permission check, so a
     * refused toggle still clicks on. Without permission, the switch is forced back off through
     * setSwitchChecked, which skips this listener, so no off sound and no onRecordToggled(false)
     * follow.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = (buttonView, isChecked) -> {

        if (isChecked) {
            playOnSound();
        } else {
            playOffSound();
        }

        if (AccessPermissionUtil.isAudioGranted(getContext())) {
            callback.onRecordToggled(isChecked);
        } else {
            setSwitchChecked(false);
            fragment.checkRecordAudioPermission();
        }
    };

    /**
     * Detaching the listener around setChecked changes the switch state without sounds, callbacks
     * or a permission check.
     */
    public void setSwitchChecked(boolean checked) {
        recorderBinding.btnRecord.setOnCheckedChangeListener(null);
        recorderBinding.btnRecord.setChecked(checked);
        recorderBinding.btnRecord.setOnCheckedChangeListener(checkedListener);
    }

    public void setToggleVisible(boolean visible) {
        recorderBinding.btnPlayTest.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Disabling the CD layout also stops its touch listener from being called, so no onRelease
     * fires; the record switch and buttons are untouched.
     */
    public void setControlsEnabled(boolean enabled) {
        recorderBinding.btnPlayTest.setEnabled(enabled);
        recorderBinding.layoutCD.setEnabled(enabled);
    }

    public void setSwitchVisible(boolean visible) {
        recorderBinding.btnRecord.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Selects which rotation animation animateCd loads.
     */
    public enum AnimationCDState {
        Init, Stop, Play
    }

    /**
     * Each call loads a fresh animation from resources and starts it on the CD layout, replacing
     * any animation already set there.
     */
    public void animateCd(AnimationCDState state) {

        switch (state) {
            case Init:
                recorderBinding.layoutCD.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.image_round_init_cd));
                break;
            case Play:
                recorderBinding.layoutCD.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.image_round_start));
                break;
            case Stop:
                recorderBinding.layoutCD.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.image_round_stop));
                break;
        }

    }

    /**
     * Every method is an empty default, so a subclass overrides only the events it handles.
     */
    public static class Callback {
        public void onRecordToggled(boolean isChecked) {
        }

        public void onPlayTestToggled(boolean isChecked) {

        }

        public void onRelease() {

        }

        public void onDeleteClick() {

        }
    }
}
