/*
 * Runs the full-screen ad chain for an activity. AdMob starts when the configuration enables
 * interstitials, and the shared listener moves to Facebook and then StartApp when one fails.
 * forceShowAd becomes pendingShow, so the first loaded ad shows itself; otherwise showAd must be
 * called after loading. showAd dispatches on the provider type the listener reports, and saveState
 * and restoreState carry StartApp state across activity recreation.
 */
package brameno.library.ad.controller;

import android.os.Bundle;
import android.text.TextUtils;

import brameno.library.ad.admob.AdMobInterstitial;
import brameno.library.ad.facebook.FacebookInterstitial;
import brameno.library.ad.model.AdConfigure;
import brameno.library.ad.startapp.StartAppInterstitial;
import brameno.library.base.BaseFragmentActivity;
import brameno.library.utils.Log;

public class InterstitialController extends BaseAdController {
    private AdMobInterstitial adMobInterstitial = null;

    private FacebookInterstitial facebookInterstitial = null;
    private StartAppInterstitial startAppInterstitial = null;

    public InterstitialController(BaseFragmentActivity activity, AdConfigure adConfigure, boolean forceShowAd) {
        super(activity, adConfigure);
        setActivity(activity);
        setConfigure(adConfigure);
        // Set before the AdMob request, so a load callback already sees it.
        setPendingShow(forceShowAd);
        Log.info("forceShowAd : " + forceShowAd);
        // With interstitials disabled, no provider is created and the fallback chain never starts.
        if (adConfigure.isShowAdTypeInterstitial()) {
            initAdMobAd();
        }
    }

    public static InterstitialController create(BaseFragmentActivity activity, AdConfigure adConfigure, boolean forceShowAd) {
        return new InterstitialController(activity, adConfigure, forceShowAd);
    }

    public void saveState(Bundle state) {
        if (startAppInterstitial != null) {
            startAppInterstitial.saveState(state);
        }
    }

    @Override
    public void showAd() {
        // A type whose provider field is still null shows nothing.
        switch (adListener.getType()) {
            case AdMob:
                if (adMobInterstitial != null) {
                    adMobInterstitial.show();
                }
                break;
            case Facebook:
                if (facebookInterstitial != null) {
                    facebookInterstitial.show();
                }
                break;
            case StartApp:
                if (startAppInterstitial != null) {
                    startAppInterstitial.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initStartAppAd() {
        // A missing StartApp configuration or app id leaves startAppInterstitial null, so the
        // chain stops there.
        if (configure.getStartApp() != null && !TextUtils.isEmpty(configure.getStartApp().getAppId())) {
            startAppInterstitial = new StartAppInterstitial(activity, configure.getStartApp(), adListener);
        }
    }

    @Override
    protected void initFacebookAd() {
        facebookInterstitial = new FacebookInterstitial(activity, configure.getFacebook(), adListener);
    }

    protected void initAdMobAd() {
        adMobInterstitial = new AdMobInterstitial(activity, configure.getAdMob(), adListener);
    }

    /**
     * Only the Facebook ad is torn down here.
     */
    public void destroyFacebookAd() {
        if (facebookInterstitial != null) {
            facebookInterstitial.destroyAd();
        }
    }

    public void restoreState(Bundle state) {
        if (startAppInterstitial != null) {
            startAppInterstitial.restoreState(state);
        }
    }
}
