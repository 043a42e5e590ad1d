/*
 * Builds label strings for analytics, either from an ad category or from a name and id pair.
 */
package brameno.library.base.analytics;

import brameno.library.ad.util.AdConstant;

/**
 * Analytics labels.
 */
public class BaseLabel {

    /**
     * Example: fromAdCategory(Banner) gives "Banner".
     */
    public static String fromAdCategory(AdConstant.AdCategory adCategory) {
        // name() gives the constant's declared name even when toString is overridden.
        return adCategory.name();
    }

    /**
     * Example: build("Karaoke", "com.example") gives "[Karaoke] - [com.example]".
     */
    public static String build(String name, String id) {
        return String.format("[%s] - [%s]", name, id);
    }
}
