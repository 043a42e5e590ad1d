package brameno.library.ad.admob;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import brameno.library.utils.Log;

/**
 * Relays AdMob banner events to the banner's MyAdListener, using the banner's context, type and
 * category.
 */
class AdMobBannerListener extends AdListener {
    final AdMobBanner banner;

    AdMobBannerListener(AdMobBanner banner) {
        this.banner = banner;
    }

    /**
     * Called when an ad is clicked and going to start a new Activity that will leave the application
     * (e.g. breaking out to the Browser or Market).
     */
    @Override
    public void onAdLeftApplication() {
        Log.info("[onAdLeftApplication]");
        banner.myAdListener.handleClick(banner.adContext, banner.adType, banner.adCategory);
    }

    /**
     * Called when an ad closes an overlay that it displayed.
     */
    @Override
    public void onAdClosed() {
        Log.info("[onAdClosed]");
        banner.myAdListener.onClosed(banner.adContext, banner.adType, banner.adCategory);
    }

    /**
     * Called when an ad is loaded
     */
    @Override
    public void onAdLoaded() {
        Log.info("[onAdLoaded]");
        // The container is cleared first because adding a view that already has a parent throws
        // IllegalStateException. This matters when the same banner loads again.
        banner.container.removeAllViews();
        banner.container.addView(banner.adView);
        banner.container.setVisibility(View.VISIBLE);
        banner.myAdListener.onLoaded(banner.adContext, banner.adType);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.info("[onAdFailedToLoad][errorCode]" + errorCode);
        // The container is hidden so a failed banner leaves no empty space, and the failure then
        // starts the controller's fallback.
        banner.container.setVisibility(View.GONE);
        banner.myAdListener.onLoadFailed(banner.adContext, banner.adType);
    }

    /**
     * Called when an ad opens an overlay that covers the screen.
     */
    @Override
    public void onAdOpened() {
        Log.info("[onAdOpened]");
    }
}
