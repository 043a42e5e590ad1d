/*
 * Pins and releases an activity's screen orientation; unlockOrientation undoes lockOrientation.
 */
package brameno.library.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class OrientationUtils {

    /**
     * Keeps the activity in the orientation it has now.
     */
    public static void lockOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    public static void unlockOrientation(Activity activity) {
        // UNSPECIFIED lets the system choose again, which also drops any fixed orientation that
        // was requested before the lock.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
