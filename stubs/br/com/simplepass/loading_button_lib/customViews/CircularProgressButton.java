package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * Stand-in for CircularProgressButton (loading-button-android): start() disables the button and
 * shows a spinning circle beside its text; stop() and release() bring it back.
 */
public class CircularProgressButton extends AppCompatButton {
    private CircularProgressDrawable progress = null;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        if (progress != null) return;
        progress = new CircularProgressDrawable(getContext());
        progress.setStyle(CircularProgressDrawable.DEFAULT);
        progress.setColorSchemeColors(getCurrentTextColor());
        int size = (int) (progress.getCenterRadius() * 2 + progress.getStrokeWidth() * 2);
        progress.setBounds(0, 0, size, size);
        // This stub shows the spinner as a left drawable beside the unchanged text, while the
        // library's button morphs itself into a circle while loading.
        setCompoundDrawables(progress, null, null, null);
        progress.start();
        setEnabled(false);
    }

    public void stop() {
        if (progress != null) {
            progress.stop();
            progress = null;
            setCompoundDrawables(null, null, null, null);
        }
        setEnabled(true);
    }

    public void release() {
        stop();
    }
}
