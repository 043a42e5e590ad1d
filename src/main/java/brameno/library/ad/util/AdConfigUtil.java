/*
 * Initialises the Google Mobile Ads SDK with the AdMob app id from the given configuration,
 * passing the application context.
 */
package brameno.library.ad.util;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

import brameno.library.ad.model.AdConfigure;

/**
 * AdConfigUtil.
 */
public class AdConfigUtil {
  
  public static void initialize(Activity activity, AdConfigure adConfigure) {
    MobileAds.initialize(activity.getApplicationContext(), adConfigure.getAdMob().getAppId());
    adConfigure.getStartApp();
  }
  
}
