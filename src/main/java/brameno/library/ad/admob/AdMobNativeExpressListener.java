/*
 * Reads the fields of the AdMobNativeExpress on every event. On a load the container gets the ad
 * view and is shown, and on a failure it is hidden. Every event is reported to the ad's
 * MyAdListener with its adContext, type and category.
 */
package brameno.library.ad.admob;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import brameno.library.utils.Log;

/**
 * Relays AdMob native express events to the ad's MyAdListener, as AdMobBannerListener does for
 * banners.
 */
class AdMobNativeExpressListener extends AdListener {
    final AdMobNativeExpress nativeExpress;

    AdMobNativeExpressListener(AdMobNativeExpress nativeExpress) {
        this.nativeExpress = nativeExpress;
    }

    @Override
    public void onAdLeftApplication() {
        Log.info("[onAdLeftApplication]");
        nativeExpress.myAdListener.handleClick(nativeExpress.adContext, nativeExpress.adType, nativeExpress.adCategory);
    }

    @Override
    public void onAdClosed() {
        Log.info("[onAdClosed]");
        nativeExpress.myAdListener.onClosed(nativeExpress.adContext, nativeExpress.adType, nativeExpress.adCategory);
    }

    @Override
    public void onAdLoaded() {
        Log.info("[onAdLoaded]");
        // removeAllViews also detaches adView left from an earlier load, since addView throws for
        // a view that already has a parent.
        nativeExpress.container.removeAllViews();
        nativeExpress.container.addView(nativeExpress.adView);
        nativeExpress.container.setVisibility(View.VISIBLE);
        nativeExpress.myAdListener.onLoaded(nativeExpress.adContext, nativeExpress.adType);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.info("[onAdFailedToLoad][errorCode]" + errorCode);
        // GONE rather than INVISIBLE, so an empty container takes no space in the layout.
        nativeExpress.container.setVisibility(View.GONE);
        nativeExpress.myAdListener.onLoadFailed(nativeExpress.adContext, nativeExpress.adType);
    }
}
