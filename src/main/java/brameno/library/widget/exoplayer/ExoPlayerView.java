/*
 * Inflates the player overlay layout and turns touches on it into UI actions: double taps on the
 * right third, left third or middle call forward, rewind or a play/pause click; vertical drags on
 * the right half set the music stream volume and on the left half the window brightness; single
 * taps toggle the controls. setupUI must follow construction, since the audio manager, gesture
 * detector and touch listener are only set there, and its layout listener sets the gesture length
 * that scales both progress bars. One handler schedules hiding the controls, and each new hide
 * request cancels any pending one.
 */
package brameno.library.widget.exoplayer;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import brameno.library.R;
import brameno.library.base.BaseFragmentActivity;
import brameno.library.databinding.LayoutExoplayerBinding;
import brameno.library.utils.Log;

public class ExoPlayerView extends FrameLayout {
    /**
     * Carries delayed hide-controls tasks; hideControls clears every pending message first, so
     * only the newest hide runs.
     */
    private final Handler handler = new Handler();
    private BaseFragmentActivity activity;
    private LayoutExoplayerBinding binding;
    /**
     * Player state code that the gesture handler compares with 123, 124 and 128; it starts at -1
     * and no code in this class assigns it.
     */
    private int state = -1;
    /**
     * Drag distance in pixels spanning the full volume or brightness range: 0.75 of the window's
     * shorter side, so a 1080 by 1920 window gives 810. It stays 0 until the first layout change.
     */
    private int maxGestureLength = 0;
    private GestureDetector gestureDetector;
    private AudioManager audioManager = null;
    private View rootView;
    private View controlsView;
    private final float gestureRatio = 0.75f;
    private static final float[] PLAYBACK_SPEEDS = {
            0.5f, 0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f
    };

    private View getPlayPauseButton(){
        Log.info("getPlayPauseButton");
        return new View(getContext());
    }

    /**
     * Needs the activity stored by setupUI.
     */
    private Window getActivityWindow(){
        return this.activity.getWindow();
    }
    /**
     * Serves both as the GestureDetector listener and as the root view's touch listener: onTouch
     * feeds every event to the detector, which calls back the tap and scroll methods here.
     */
    private class GestureHandler extends GestureDetector.SimpleOnGestureListener implements OnTouchListener {


        /**
         * True from the first accepted drag event until the finger lifts or the touch is
         * cancelled, so later events in the same drag skip the direction checks.
         */
        private boolean scrolling;
        private final boolean volumeEnabled = true;
        private final boolean brightnessEnabled = true;

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Log.debug("onDoubleTap() called with: e = [" + e + "]" + "rawXy = " + e.getRawX() + ", " + e.getRawY() + ", xy = " + e.getX() + ", " + e.getY());
            // Splits the width into thirds with integer division; for width 900, x above 600 goes
            // forward, below 300 rewinds, anything between clicks play/pause.
            if (e.getX() > rootView.getWidth() * 2 / 3) {
                fastForward();

            } else if (e.getX() <  rootView.getWidth() / 3) {
                fastRewind();
            }
            else {
                getPlayPauseButton().performClick();
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            Log.debug("onDown() called with: e = [" + e + "]");
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent initialEvent, MotionEvent currentEvent, float distanceX, float distanceY) {

            Log.debug("onScroll = " +
                    ", e1.getRaw = [" + initialEvent.getRawX() + ", " + initialEvent.getRawY() + "]" +
                    ", e2.getRaw = [" + currentEvent.getRawX() + ", " + currentEvent.getRawY() + "]" +
                    ", distanceXy = [" + distanceX + ", " + distanceY + "]");

            // True while the finger has moved at most 40 pixels vertically from where it went
            // down.
            boolean enoughHorizontal = Math.abs(currentEvent.getY() - initialEvent.getY()) <= 40;

            // Unless a scroll is already running, ignore short vertical or mostly horizontal moves
            if (!scrolling && (enoughHorizontal || Math.abs(distanceX) > Math.abs(distanceY))) return false;
            // State 128 blocks drag handling even mid-drag, leaving scrolling as it was.
            if (getCurrentState() == 128) return false;

            scrolling = true;
            // The side comes from where the drag started, so a drag that crosses the middle keeps
            // controlling the same setting.
            boolean isRightSide = initialEvent.getX() > rootView.getWidth() / 2;
            boolean isLeftSide = !isRightSide;

            /**
             * Gesture Volume Control
             * */
            if (isRightSide) {
                if (volumeEnabled) {
                    // distanceY is the previous y minus the current y, so dragging up raises the
                    // bar; the progress bar clamps progress to its 0 to max range.
                    binding.volumeProgressBar.incrementProgressBy((int) distanceY);

                    // Bar progress as a fraction of the gesture length scales the stream maximum:
                    // progress 405 of 810 with a maximum of 15 gives 0.5, then volume 7 after
                    // truncation.
                    float percent = (float) binding.volumeProgressBar.getProgress() / maxGestureLength;
                    int finalVolume = (int) (getMaxVolume() * percent);
                    setGlobalVolume(finalVolume);
                    Log.debug("onScroll().volumeControl, currentVolume = " + finalVolume);
                    int icon;
                    if (percent <= 0)
                        icon = R.drawable.ic_volume_off_white_72dp;
                    else if (percent < 0.25)
                        icon = R.drawable.ic_volume_mute_white_72dp;
                    else if (percent < 0.75)
                        icon = R.drawable.ic_volume_down_white_72dp;
                    else
                        icon = R.drawable.ic_volume_up_white_72dp;

                    binding.volumeImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), icon));
                    if (binding.volumeLayout.getVisibility() != VISIBLE) {
                        AnimationUtils.animateView(binding.volumeLayout, AnimationUtils.Type.SCALE_AND_ALPHA, true, 200);
                    }
                    // Only one indicator shows at a time, so the brightness overlay is hidden at
                    // once.
                    if (binding.brightnessLayout.getVisibility() == VISIBLE)
                        binding.brightnessLayout.setVisibility(GONE);
                }
            }
            /**
             * Gesture Brightness Control
             * */
            else if (isLeftSide) {
                if (brightnessEnabled) {
                    binding.brightnessProgressBar.incrementProgressBy((int) distanceY);

                    // The fraction goes straight to screenBrightness, which takes 0 to 1; progress
                    // 648 of 810 gives 0.8, the high-brightness icon.
                    float currentBrightness = (float) binding.brightnessProgressBar.getProgress() / maxGestureLength;

                    WindowManager.LayoutParams attributes = getActivityWindow().getAttributes();
                    // Change the screen brightness
                    attributes.screenBrightness = currentBrightness;
                    getActivityWindow().setAttributes(attributes);
                    Log.debug("onScroll().brightnessControl, currentBrightness = " + currentBrightness);

                    int icon;
                    if (currentBrightness < 0.25)
                        icon = R.drawable.ic_brightness_low_white_72dp;
                    else if (currentBrightness < 0.75)
                        icon = R.drawable.ic_brightness_medium_white_72dp;
                    else
                        icon = R.drawable.ic_brightness_high_white_72dp;

                    binding.brightnessImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), icon));

                    if (binding.brightnessLayout.getVisibility() != VISIBLE) {
                        AnimationUtils.animateView(binding.brightnessLayout, AnimationUtils.Type.SCALE_AND_ALPHA, true, 200);

                    }
                    if (binding.volumeLayout.getVisibility() == VISIBLE)
                        binding.volumeLayout.setVisibility(GONE);
                }
            }

            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.debug("onSingleTapConfirmed() called with: e = [" + e + "]");

            // In state 123 taps are consumed without toggling the controls.
            if (getCurrentState() == 123)
                return true;

            if (isControlsVisible()) {
                hideControls(150, 0);
            } else {
                showControlsThenHide();
                showSystemUi();
            }
            return true;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Log.debug("onTouch() called with: v = [" + v + "], event = [" + event + "]");
            gestureDetector.onTouchEvent(event);
            // End the volume or brightness gesture when the finger is lifted or the touch is
            // cancelled
            if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && scrolling) {
                scrolling = false;
                endScroll();
            }
            // Returning true consumes the event, so the root view's own onTouchEvent is not
            // called.
            return true;
        }

        private GestureHandler() {
        }

        /**
         * Passes each visible indicator to AnimationUtils.animateView with false, and in state 124
         * with controls shown schedules a delayed hide of the controls.
         */
        private void endScroll() {
            Log.debug("onScrollEnd() called");

            if (binding.volumeLayout.getVisibility() == VISIBLE)
               AnimationUtils.animateView(binding.volumeLayout, AnimationUtils.Type.SCALE_AND_ALPHA, false, 200, 200);
            if (binding.brightnessLayout.getVisibility() == VISIBLE)
                AnimationUtils.animateView(binding.brightnessLayout, AnimationUtils.Type.SCALE_AND_ALPHA, false, 200, 200);

            if (isControlsVisible() && getCurrentState() == 124)
                hideControls(300, 2000);
        }
    }

    private void fastRewind(){
        Log.info("onFastRewind");
    }
    private void fastForward(){
        Log.info("onFastForward");
    }

    public int getCurrentState() {
        return state;
    }

    public int getGlobalVolume() {
        // Volume reads and writes use audioManager from setupUI; setting with flags 0 shows no
        // system volume UI.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public void setGlobalVolume(int value) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
    }

    /**
     * Stores the activity used for brightness, gets the audio service and installs the gesture
     * handler on the inflated root; long press is off because a detected long press would stop
     * further scroll events.
     */
    public void setupUI(BaseFragmentActivity activity) {
        this.activity = activity;
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        GestureHandler onVideoGestureListener = new GestureHandler();
        gestureDetector = new GestureDetector(getContext(), onVideoGestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        this.rootView.setOnTouchListener(onVideoGestureListener);

        // getRootView() is the top of the window's view hierarchy, not the inflated rootView
        // field, so the gesture length follows the whole window's size.
        getRootView().addOnLayoutChangeListener((v, l, t, r, b, oL, oT, oR, oB) -> {
            boolean layoutSizeChanged = l != oL || t != oT || r != oR || b != oB;
            if (layoutSizeChanged) {
                maxGestureLength = (int) (Math.min(r - l, b - t) * gestureRatio);
                Log.debug("maxGestureLength = " + maxGestureLength);
                binding.volumeProgressBar.setMax(maxGestureLength);
                binding.brightnessProgressBar.setMax(maxGestureLength);
                // Resyncing after each new max keeps the volume bar matching the current system
                // volume.
                syncVolumeBar();
            }
        });
    }


    private void syncVolumeBar() {
        // E.g. volume 6 of 15 with bar max 810 gives percent 0.4 and progress 324.
        float percent = (float) getGlobalVolume() / getMaxVolume();
        binding.volumeProgressBar.setProgress((int) (binding.volumeProgressBar.getMax() * percent));
    }


    private void showSystemUi() {
        Log.debug("showSystemUi() called");
    }

    public void showControlsThenHide() {
        Log.debug("showControlsThenHide() called");
        // The lambda passed to AnimationUtils calls hideControls(300, 2000), so the controls hide
        // again unless a later hide request replaces it.
        AnimationUtils.animateView(controlsView, true, 300, 0,
                () -> hideControls(300, 2000));
    }

    private void initBinding() {
        // The layout is attached to this view, and keepScreenOn holds the display on while it is
        // visible.
        binding = LayoutExoplayerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.getRoot().setKeepScreenOn(true);
        rootView = binding.getRoot();
        controlsView = binding.controlsLayout;
    }

    public boolean isControlsVisible() {
        return controlsView != null && controlsView.getVisibility() == VISIBLE;
    }

    public void hideControls(long duration, long delay) {
        Log.debug("hideControls() called with: delay = [" + delay + "]");
        // Clearing all pending messages makes repeated calls keep only the latest hide; delay is
        // in milliseconds.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> AnimationUtils.animateView(controlsView, false, duration), delay);
    }

    /**
     * Each constructor only inflates the layout; gestures need setupUI as well.
     */
    public ExoPlayerView(@NonNull Context context) {
        super(context);
        initBinding();
    }

    public ExoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public ExoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

}
