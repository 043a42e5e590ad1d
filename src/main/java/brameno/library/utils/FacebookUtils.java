/*
 * Starts the Audience Network SDK and sets the language of a context's resources.
 */
package brameno.library.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.facebook.ads.AudienceNetworkAds;

import java.util.Locale;

public class FacebookUtils {

    /**
     * Meant to run once before ads are loaded with this SDK.
     */
    public static void init(Context context) {
        AudienceNetworkAds.initialize(context);
    }

    /**
     * Sets the language of the context's resources, which the Facebook views read.
     */
    public static void setLanguage(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Only a language code is set, with no country, for example "vi" rather than a regional
        // variant.
        configuration.setLocale(new Locale(language));
        // Later resource lookups through this context use the new language.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
