/*
 * Forwards Facebook interstitial callbacks to the owning FacebookInterstitial's MyAdListener,
 * passing the owner's context, ad type and category. A dismissal both reports the close and starts
 * a reload on the owner.
 */
package brameno.library.ad.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import brameno.library.BuildConfig;
import brameno.library.utils.Log;

class FacebookInterstitialListener implements InterstitialAdListener {

	final FacebookInterstitial owner;

	FacebookInterstitialListener(FacebookInterstitial interstitial) {
		super();
		this.owner = interstitial;
	}

	@Override
	public void onAdClicked(Ad ad) {
		Log.info("[onAdClicked]");
		owner.myAdListener.handleClick(owner.context, owner.adType,
				owner.adCategory);
	}

	@Override
	public void onAdLoaded(Ad ad) {
		Log.info("[onAdLoaded]");
		owner.myAdListener.onLoaded(owner.context, owner.adType);
	}

	@Override
	public void onError(Ad ad, AdError error) {
		Log.info("[onError]" + error.getErrorMessage());
		owner.myAdListener.onLoadFailed(owner.context, owner.adType);
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		owner.myAdListener.onClosed(owner.context, owner.adType,
				owner.adCategory);
		// Reloading after the close keeps an ad ready for the next show; the reload's outcome
		// arrives later through onAdLoaded or onError.
		owner.loadAd();
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		// Impressions are logged only in debug builds, unlike the other callbacks.
		if (BuildConfig.DEBUG)
			Log.info("[onLoggingImpression]");
	}

}
