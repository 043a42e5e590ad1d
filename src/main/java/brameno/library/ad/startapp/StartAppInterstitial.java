/*
 * Wraps a StartAppAd interstitial, and the constructor starts loading at once. Load results go to
 * StartAppInterstitialEventListener and display events go to StartAppInterstitialDisplayListener;
 * both report to the MyAdListener held by BaseAd. Closing a shown ad calls load again, so one
 * instance can be shown repeatedly. saveState and restoreState hand a Bundle to the SDK's
 * instance-state methods.
 */
package brameno.library.ad.startapp;

import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import brameno.library.ad.model.StartApp;
import brameno.library.ad.util.AdConstant;
import brameno.library.ad.util.BaseAd;
import brameno.library.ad.util.MyAdListener;

public class StartAppInterstitial extends BaseAd {
  
  private StartAppAd ad = null;
  /**
   * Field initialisers run before the constructor body, so both listeners exist by the time the
   * constructor calls load.
   */
  private AdEventListener adEventListener
      = new StartAppInterstitialEventListener(this);
  private AdDisplayListener adDisplayListener
      = new StartAppInterstitialDisplayListener(this);
  Context context= null;
  /**
   * StartApp interstitial
   */
  public StartAppInterstitial(Context context, StartApp startApp, MyAdListener adListener) {
    super(AdConstant.AdType.StartApp, AdConstant.AdCategory.Interstitial, adListener);
    this.context = context;
    ad = new StartAppAd();
    load();
  }
  
  /**
   * Load ad
   */
  public void load() {
    if (ad != null) {
      ad.loadAd(adEventListener);
    }
  }
  
  public void restoreState(Bundle savedState) {
    if (ad != null) {
      ad.onRestoreInstanceState(savedState);
    }
  }
  
  /**
   * Show ad
   */
  public void show() {
    // If no ad has finished loading, this does nothing and no listener is called.
    if (ad != null && ad.isReady()) {
      ad.showAd(adDisplayListener);
    }
  }
  
  public void saveState(Bundle savedState) {
    if (ad != null) {
      ad.onSaveInstanceState(savedState);
    }
  }
  
}
