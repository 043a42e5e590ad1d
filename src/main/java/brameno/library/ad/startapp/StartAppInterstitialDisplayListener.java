/*
 * Handles display callbacks of a StartApp interstitial. Clicks and closes go to the owner's
 * MyAdListener with its stored context, while displayed and not-displayed events are only logged.
 */
package brameno.library.ad.startapp;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import brameno.library.utils.Log;

/**
 * Listener for StartApp interstitial display events
 */
class StartAppInterstitialDisplayListener implements AdDisplayListener {
  
  final StartAppInterstitial interstitial;
  
  StartAppInterstitialDisplayListener(StartAppInterstitial interstitial) {
    this.interstitial = interstitial;
  }
  
  @Override
  public void adClicked(Ad ad) {
    Log.info("[adClicked]");
    interstitial.myAdListener.handleClick(interstitial.context, interstitial.adType, interstitial
        .adCategory);
  }
  
  @Override
  public void adDisplayed(Ad ad) {
    Log.info("[adDisplayed]");
  }
  
  @Override
  public void adHidden(Ad ad) {
    Log.info("[adHidden]");
    interstitial.myAdListener.onClosed(interstitial.context, interstitial.adType, interstitial.adCategory);
    // Starts loading the next ad right after a close, so a later show call finds one ready once
    // that load succeeds.
    interstitial.load();
  }
  
  @Override
  public void adNotDisplayed(Ad ad) {
    Log.info("[adNotDisplayed]");
  }
  
}
