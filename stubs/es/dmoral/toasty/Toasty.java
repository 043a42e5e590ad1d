package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for Toasty (es.dmoral.toasty): a real Toast whose text sits on a coloured background
 * (green for success, blue for info), in the typeface set through Config.
 */
public class Toasty {
    private static Typeface typeface = null;

    public static Toast success(Context context, int message, int duration) {
        return custom(context, context.getString(message), duration, Color.rgb(56, 142, 60));
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return custom(context, message, duration, Color.rgb(63, 81, 181));
    }

    /**
     * A plain square TextView with no icon, where Toasty draws a rounded, tinted frame with a
     * check or info icon.
     */
    private static Toast custom(Context context, CharSequence message, int duration, int color) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(color);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        if (typeface != null) text.setTypeface(typeface);
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(duration);
        return toast;
    }

    public static class Config {
        private Typeface toastTypeface = typeface;

        public static Config getInstance() {
            return new Config();
        }

        public Config setToastTypeface(Typeface typeface) {
            this.toastTypeface = typeface;
            return this;
        }

        public void apply() {
            typeface = toastTypeface;
        }
    }
}
