/*
 * Passes the outcome of each interstitial load to the owner's MyAdListener along with its stored
 * context and adType. A load may start from the constructor or after a close.
 */
package brameno.library.ad.startapp;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import brameno.library.utils.Log;

/**
 * Listener for StartApp interstitial load events
 */
class StartAppInterstitialEventListener implements AdEventListener {
  
  final StartAppInterstitial interstitial;
  
  StartAppInterstitialEventListener(StartAppInterstitial interstitial) {
    this.interstitial = interstitial;
  }
  
  @Override
  public void onFailedToReceiveAd(Ad ad) {
    Log.info("[onFailedToReceiveAd]");
    // Nothing here schedules another attempt.
    interstitial.myAdListener.onLoadFailed(interstitial.context, interstitial.adType);
  }
  
  @Override
  public void onReceiveAd(Ad ad) {
    Log.info("[onReceiveAd]");
    interstitial.myAdListener.onLoaded(interstitial.context, interstitial.adType);
  }
  
}
