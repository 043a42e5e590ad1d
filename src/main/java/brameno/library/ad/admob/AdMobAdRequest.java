/*
 * Each call gives a fresh request with nothing set on the builder, so every AdMob format of the
 * library asks the same way.
 */
package brameno.library.ad.admob;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the AdRequest that every AdMob ad of the library loads with.
 */
public class AdMobAdRequest {

    public static AdRequest build(Context context) {
        return new AdRequest.Builder().build();
    }
}
