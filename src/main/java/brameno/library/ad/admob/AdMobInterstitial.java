/*
 * Wraps one AdMob interstitial for a BaseFragmentActivity. The constructor checks the unit id,
 * builds the SDK ad, attaches a listener that forwards the loaded, failed, click and close events
 * to the MyAdListener, and then starts the first load. After that, show acts only on an ad the SDK
 * reports as loaded.
 */
package brameno.library.ad.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import brameno.library.ad.model.AdMob;
import brameno.library.ad.util.AdConstant;
import brameno.library.ad.util.BaseAd;
import brameno.library.ad.util.MyAdListener;
import brameno.library.base.BaseFragmentActivity;
import brameno.library.utils.Log;

/**
 * AdMob interstitial that starts loading in its constructor and reloads after each close.
 */
public class AdMobInterstitial extends BaseAd {
    private InterstitialAd interstitialAd = null;
    private BaseFragmentActivity activity = null;

    public AdMobInterstitial(BaseFragmentActivity activity, AdMob adMob, MyAdListener listener) {
        super(AdConstant.AdType.AdMob, AdConstant.AdCategory.Interstitial, listener);
        Log.info("[AdMobInterstitial]" + adMob.getAppId());
        // An id shorter than ten characters counts as missing. With "" or "abc" the failure is
        // reported at once, interstitialAd and activity stay null, and later loadAd and show calls
        // do nothing.
        if (adMob.getInterstitialId() == null || adMob.getInterstitialId().length() < 10) {
            listener.onLoadFailed(activity, adType);
            return;
        }
        this.activity = activity;
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adMob.getInterstitialId());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                myAdListener.onLoaded(activity, adType);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.info("[onAdFailedToLoad][errorCode]" + errorCode);
                myAdListener.onLoadFailed(activity, adType);
            }

            @Override
            public void onAdLeftApplication() {
                myAdListener.handleClick(activity, adType, adCategory);
            }

            @Override
            public void onAdClosed() {
                myAdListener.onClosed(activity, adType, adCategory);
                // Loading again on close means a new ad can be ready for the next show call.
                loadAd();
            }
        });
        loadAd();
    }

    @Override
    public void loadAd() {
        super.loadAd();
        // This is skipped when the constructor rejected the id, because interstitialAd then stays
        // null.
        if (interstitialAd != null) {
            interstitialAd.loadAd(AdMobAdRequest.build(activity));
        }
    }

    public void show() {
        // isLoaded keeps show from acting before onAdLoaded. A call made while loading or after a
        // failure is dropped without notice.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
