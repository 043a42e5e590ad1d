/*
 * Static helpers that forward screen views and events to Firebase Analytics. logScreenView works
 * through the activity it is given, while logEvent uses MyApplication.appContext, so logEvent can
 * be called without an activity.
 */
package brameno.library.firebase;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import brameno.library.base.MyApplication;

/**
 * Screens and events sent to Firebase Analytics.
 */
public class FirebaseAnalyticsUtil {

    /**
     * Must run on the main thread while the activity is shown.
     */
    public static void logScreenView(Activity activity, String screenName) {
        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, screenName, null);
    }

    /**
     * Firebase event names take only letters, digits and '_' (at most 40), so the category becomes
     * e.g. "Home_screen"; action and label go as parameters.
     */
    public static void logEvent(String category, String action, String label) {
        // Each character outside the allowed set becomes one '_', so the length is kept: "Home
        // screen!" becomes "Home_screen_". A null category throws NullPointerException here.
        String name = category.replaceAll("[^A-Za-z0-9_]", "_");
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", label);
        // Names over 40 characters are cut to their first 40, and shorter names pass whole; a
        // 12-character name stays 12.
        FirebaseAnalytics.getInstance(MyApplication.appContext)
                .logEvent(name.substring(0, Math.min(name.length(), 40)), params);
    }
}
