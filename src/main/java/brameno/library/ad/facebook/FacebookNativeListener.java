/*
 * Relays Facebook native ad callbacks to the owning FacebookNative: a successful load renders the
 * ad into the owner's layout before notifying its MyAdListener, and an error hides that layout
 * before reporting the failure.
 */
package brameno.library.ad.facebook;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import brameno.library.utils.Log;

class FacebookNativeListener implements NativeAdListener {

	final FacebookNative owner;

	FacebookNativeListener(FacebookNative facebookNative) {
		super();
		this.owner = facebookNative;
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
		// Rendering comes before onLoaded, so the ad view is already in the layout when listeners
		// are told.
		owner.renderAd();
		owner.myAdListener.onLoaded(owner.context, owner.adType);
	}

	@Override
	public void onError(Ad ad, AdError error) {
		Log.info("[onError]" + error.getErrorMessage());
		// GONE removes the layout's space as well as hiding it, so a failed ad leaves no empty
		// gap.
		owner.layout.setVisibility(View.GONE);
		owner.myAdListener.onLoadFailed(owner.context, owner.adType);
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		Log.info("[onLoggingImpression]");
	}

	@Override
	public void onMediaDownloaded(Ad ad) {
		Log.info("[onMediaDownloaded]");
	}

}
