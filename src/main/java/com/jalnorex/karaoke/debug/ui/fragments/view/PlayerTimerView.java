/*
 * Custom view that shows elapsed and total time plus a seek bar for a MyExoPlayer. setPlayer must
 * be called first: until then updateProgress does nothing, and the seek listener is attached
 * there. startTimer posts the shared PlayerTimerRunnable on the view's handler, which refreshes
 * the view once and reposts itself every second; stopTimer removes it. resetTimer puts the labels
 * and bar back to zero without stopping the loop.
 */
package com.jalnorex.karaoke.debug.ui.fragments.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.databinding.LayoutPlayerTimerBinding;
import com.jalnorex.karaoke.debug.player.MyExoPlayer;

import brameno.library.utils.ConvertValueUtil;

public class PlayerTimerView extends FrameLayout {

    /**
     * The no-argument Handler binds to the constructing thread's looper, which for inflated views
     * is the UI thread, so the timer updates run where views may be touched.
     */
    Handler handler = new Handler();

    /**
     * A single runnable instance lets stopTimer's removeCallbacks find every pending post of it.
     */
    Runnable updateRunnable = new PlayerTimerRunnable(this);

    private LayoutPlayerTimerBinding timerBinding;

    private MyExoPlayer player;

    public PlayerTimerView(@NonNull Context context) {
        super(context);
        initView();
    }

    public PlayerTimerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayerTimerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        timerBinding = LayoutPlayerTimerBinding.inflate(LayoutInflater.from(getContext()), PlayerTimerView.this, true);
        setVisibility(VISIBLE);
    }

    public void resetTimer() {
        timerBinding.txtTimeStart.setText("00:00");
        timerBinding.txtTimeEnd.setText("00:00");
        timerBinding.progressBar.setProgress(0);
    }

    public void updateProgress() {
        if (player != null) {

            int duration = player.getDuration();
            int position = player.getCurrentPosition();

            timerBinding.txtTimeStart.setText(ConvertValueUtil.formatDuration(position));
            timerBinding.txtTimeEnd.setText(ConvertValueUtil.formatDuration(duration));

            // The max is set before the progress so the new position is not clamped to the
            // previous track's max. A bar the user holds (pressed while dragged) keeps its place.
            timerBinding.progressBar.setMax(duration);
            if (!timerBinding.progressBar.isPressed()) timerBinding.progressBar.setProgress(position);

        }
    }

    public AppCompatSeekBar getProgressBar() {
        return timerBinding.progressBar;
    }

    public void setPlayer(@NonNull BaseFragment fragment, @NonNull MyExoPlayer player) {
        this.player = player;
        // Each call replaces the bar's listener, binding it to the latest fragment and player.
        timerBinding.progressBar.setOnSeekBarChangeListener(new PlayerTimerSeekListener(this, fragment, player));
    }

    public void stopTimer() {
        handler.removeCallbacks(updateRunnable);
    }

    public void startTimer() {
        // Calling startTimer twice without stopTimer queues two self-reposting loops; one
        // stopTimer removes both because they share the runnable.
        handler.post(updateRunnable);
    }
}
