/*
 * Wraps an AdMob banner view for the ad controllers. The constructor checks the banner unit id and
 * the container, then builds and loads the view; if either check fails, it reports a load failure
 * to the listener right away. AdMobBannerListener reads the package-visible fields to put the view
 * into the container on load, hide the container on failure, and forward clicks and closes.
 */
package brameno.library.ad.admob;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import brameno.library.ad.model.AdMob;
import brameno.library.ad.util.AdConstant;
import brameno.library.ad.util.BaseAd;
import brameno.library.ad.util.MyAdListener;
import brameno.library.utils.Log;

public class AdMobBanner extends BaseAd
{
    Context adContext = null;
    AdView adView = null;
    FrameLayout container = null;
    private AdListener adListener = new AdMobBannerListener(this);

    /**
     * Uses AdSize.SMART_BANNER as the default size.
     */
    public AdMobBanner(MyAdListener myAdListener, FrameLayout container, AdMob adMob) {
        this(myAdListener, container, adMob, AdSize.SMART_BANNER);
    }

    public AdMobBanner(MyAdListener myAdListener, FrameLayout container, AdMob adMob, AdSize adSize) {
        super(AdConstant.AdType.AdMob, AdConstant.AdCategory.Banner, myAdListener);
        Log.info("[InitAdMob]" + adMob.getAppId());
        // A null id, an id shorter than 10 characters or a null container counts as a load
        // failure. On that path no field is set, so adContext is still null when onLoadFailed
        // runs.
        if(adMob.getBannerId() != null && adMob.getBannerId().length() >= 10 && container != null) {

            setContainer(container);
            setContext(container.getContext());
            adView = new AdView(adContext);
            adView.setAdUnitId(adMob.getBannerId());
            adView.setAdSize(adSize);
            adView.loadAd(AdMobAdRequest.build(adContext));
            adView.setAdListener(adListener);
        } else {
            myAdListener.onLoadFailed(adContext, adType);
        }
    }

    public void setContext(Context adContext) {
        this.adContext = adContext;
    }

    /**
     * Does nothing when the constructor took the failure branch and no view was built.
     */
    public void destroyAd()
    {
        if (adView != null) {
            adView.destroy();
        }
    }

    public void showContainer() {
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    public void setContainer(FrameLayout container) {
        this.container = container;
    }
}
