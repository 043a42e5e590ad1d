/*
 * Wraps a Facebook InterstitialAd: the constructor checks the interstitial id, creates the ad,
 * attaches a FacebookInterstitialListener and starts the first load. The listener reports clicks,
 * loads and failures to the MyAdListener held by BaseAd and calls loadAd again after each
 * dismissal, so one instance can keep a fresh ad ready for repeated show calls.
 */
package brameno.library.ad.facebook;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import brameno.library.ad.model.Facebook;
import brameno.library.ad.util.AdConstant;
import brameno.library.ad.util.BaseAd;
import brameno.library.ad.util.MyAdListener;
import brameno.library.utils.Log;

public class FacebookInterstitial extends BaseAd {
	private InterstitialAd interstitialAd = null;
	private InterstitialAdListener adListener = new FacebookInterstitialListener(
			this);
	Context context = null;

	public void setContext(Context context) {
		this.context = context;
	}

	public FacebookInterstitial(Context context, Facebook facebook, MyAdListener listener) {
		super(AdConstant.AdType.Facebook, AdConstant.AdCategory.Interstitial, listener);
		Log.info("[startInterstitial]" + facebook.toJson());
		// A null or under-ten-character id fails immediately and leaves interstitialAd null, so
		// loadAd, show and destroyAd then skip all SDK calls.
		if (facebook.getInterstitialId() == null || facebook.getInterstitialId().length() < 10) {
			listener.onLoadFailed(context, adType);
			return;
		}
		Log.info(facebook.getInterstitialId());
		FacebookAdSetting.addTestDevices();
		setContext(context);
		interstitialAd = new InterstitialAd(context, facebook.getInterstitialId());
		interstitialAd.setAdListener(this.adListener);
		loadAd();
	}

	public void destroyAd() {
		if (this.interstitialAd != null) {
			this.interstitialAd.destroy();
		}
	}

	@Override
	public void loadAd() {
		// BaseAd's own loadAd runs first on every call, including the reload after a dismissal,
		// even when interstitialAd is null.
		super.loadAd();
		if (interstitialAd != null)
			this.interstitialAd.loadAd();
	}

	public void show() {
		// Calling show before the load finishes does nothing; callers can wait for onLoaded on
		// their listener first.
		if (interstitialAd != null && interstitialAd.isAdLoaded()) {
			this.interstitialAd.show();
		}
	}
}
