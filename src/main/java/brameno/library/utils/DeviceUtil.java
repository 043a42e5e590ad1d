/*
 * Classifies the device by screen size.
 */
package brameno.library.utils;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtil {

    /**
     * Large and extra large screens count as tablets.
     */
    public static boolean isTablet(Context context) {
        // Masking keeps only the size bits; large and extra large are at or above
        // SCREENLAYOUT_SIZE_LARGE, normal and small are below.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
