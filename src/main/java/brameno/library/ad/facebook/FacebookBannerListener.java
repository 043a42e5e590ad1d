/*
 * Reads the FacebookBanner's layout, adView and listener on every event. The layout's context is
 * the one passed to the listener, and loads and errors also show or hide the layout.
 */
package brameno.library.ad.facebook;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import brameno.library.utils.Log;

/**
 * Forwards SDK banner events to the owner's MyAdListener. The banner view goes into the layout
 * only once it has loaded.
 */
class FacebookBannerListener implements AdListener {

	final FacebookBanner owner;

	FacebookBannerListener(FacebookBanner banner) {
		this.owner = banner;
	}

	@Override
	public void onAdClicked(Ad ad) {
		Log.info("[onAdClicked]");
		owner.myAdListener.handleClick(owner.layout.getContext(), owner.adType, owner.adCategory);
	}

	@Override
	public void onAdLoaded(Ad ad) {
		Log.info("[onAdLoaded]");
		// removeAllViews detaches adView left from an earlier load before it is added again, since
		// addView throws for a view that already has a parent.
		owner.layout.removeAllViews();
		owner.layout.addView(owner.adView);
		owner.layout.setVisibility(View.VISIBLE);
		owner.myAdListener.onLoaded(owner.layout.getContext(), owner.adType);
	}

	@Override
	public void onError(Ad ad, AdError error) {
		Log.info("[onError]" + error.getErrorMessage());
		// GONE, so a failed banner takes no space in the layout.
		owner.layout.setVisibility(View.GONE);
		owner.myAdListener.onLoadFailed(owner.layout.getContext(), owner.adType);
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		Log.info("[onLoggingImpression]");
	}
}
