/*
 * Turns an ad type into a category string by appending a fixed suffix to the type's string form.
 */
package brameno.library.base.analytics;

import brameno.library.ad.util.AdConstant;

/**
 * Analytics categories.
 */
public class BaseCategory {

    /**
     * The category of an ad event is the name of its ad network, e.g. "AdMob ad".
     */
    public static String fromAdType(AdConstant.AdType adType) {
        return adType + " ad";
    }
}
