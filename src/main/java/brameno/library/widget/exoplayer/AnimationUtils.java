/*
 * Fades views in or out, optionally with scaling. The public overloads fill in defaults (no type,
 * no delay, no end action) and all pass to one private method. That method cancels any running
 * animation, sets the start state for an enter, and then animates alpha and scale with
 * ViewPropertyAnimator. An exit ends with the view GONE.
 */
package brameno.library.widget.exoplayer;

import android.view.View;

/**
 * Shows or hides a view with a fade (and, for SCALE_AND_ALPHA, a scale) animation.
 */
public class AnimationUtils {

    public enum Type {
        SCALE_AND_ALPHA
    }

    public static void animateView(View view, boolean enterOrExit, long duration) {
        animateView(view, null, enterOrExit, duration, 0, null);
    }

    public static void animateView(View view, boolean enterOrExit, long duration, long delay, Runnable execOnEnd) {
        animateView(view, null, enterOrExit, duration, delay, execOnEnd);
    }

    public static void animateView(View view, Type type, boolean enterOrExit, long duration) {
        animateView(view, type, enterOrExit, duration, 0, null);
    }

    public static void animateView(View view, Type type, boolean enterOrExit, long duration, long delay) {
        animateView(view, type, enterOrExit, duration, delay, null);
    }

    /**
     * A null type fades only.
     */
    private static void animateView(final View view, Type type, final boolean enterOrExit, long duration, long delay, final Runnable execOnEnd) {
        // An end action runs only when an animation ends normally, so cancelling here stops an
        // interrupted exit from setting the view GONE after a new enter has shown it.
        view.animate().cancel();
        // Example: SCALE_AND_ALPHA enters from 0.8 up to 1 and exits down to 0.8; with any other
        // type the scale stays at 1 and only alpha changes.
        float scale = type == Type.SCALE_AND_ALPHA ? 0.8f : 1f;
        // An exit sets no start values, so it animates from whatever alpha and scale the view has
        // at that moment.
        if (enterOrExit) {
            view.setAlpha(0f);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setVisibility(View.VISIBLE);
        }
        view.animate()
                .alpha(enterOrExit ? 1f : 0f)
                .scaleX(enterOrExit ? 1f : scale)
                .scaleY(enterOrExit ? 1f : scale)
                .setDuration(duration)
                .setStartDelay(delay)
                .withEndAction(() -> {
                    // Only exits hide the view, and execOnEnd runs after that visibility change.
                    if (!enterOrExit) {
                        view.setVisibility(View.GONE);
                    }
                    if (execOnEnd != null) {
                        execOnEnd.run();
                    }
                })
                .start();
    }
}
