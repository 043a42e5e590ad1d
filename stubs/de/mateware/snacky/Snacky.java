package de.mateware.snacky;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

/**
 * Stand-in for Snacky (de.mateware.snacky): the builder the code chains, showing a material
 * Snackbar with the message, style, typeface and duration asked.
 */
public class Snacky {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private View view = null;
        private Activity activity = null;
        private int message = 0;
        private int duration = Snackbar.LENGTH_SHORT;
        private int backgroundColor = Color.DKGRAY;
        private Typeface typeface = null;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setTextTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = message;
            return this;
        }

        public Builder setErrorMessage(int message) {
            return setMessage(message);
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setLongDuration() {
            return setDuration(Snackbar.LENGTH_LONG);
        }

        /**
         * Only the background changes here; Snacky's info and error styles also put an icon beside
         * the text.
         */
        public Builder setInfoStyle() {
            backgroundColor = Color.rgb(63, 81, 181);
            return this;
        }

        public Builder setErrorStyle() {
            backgroundColor = Color.rgb(211, 47, 47);
            return this;
        }

        /**
         * The view given wins; without one the activity's content view holds the Snackbar.
         */
        public Snackbar show() {
            View parent = view != null ? view : activity.findViewById(android.R.id.content);
            Snackbar snackbar = Snackbar.make(parent, message, duration);
            snackbar.getView().setBackgroundColor(backgroundColor);
            TextView text = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            text.setTextColor(Color.WHITE);
            if (typeface != null) text.setTypeface(typeface);
            snackbar.show();
            return snackbar;
        }
    }
}
