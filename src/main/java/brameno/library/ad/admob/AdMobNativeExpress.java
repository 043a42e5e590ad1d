/*
 * Wraps a NativeExpressAdView. The constructor checks the unit id, records the container and its
 * context, then builds and loads the view. AdMobNativeExpressListener handles the result through
 * the package-visible fields. A null or short id is reported to the listener as a load failure.
 */
package brameno.library.ad.admob;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import brameno.library.ad.util.AdConstant;
import brameno.library.ad.util.BaseAd;
import brameno.library.ad.util.MyAdListener;
import brameno.library.utils.Log;

public class AdMobNativeExpress extends BaseAd
{
    Context adContext = null;
    NativeExpressAdView adView = null;
    FrameLayout container = null;
    private AdListener adListener = new AdMobNativeExpressListener(this);

    public AdMobNativeExpress(Context context, FrameLayout container, MyAdListener myAdListener, String adUnitId, AdSize adSize) {
        super(AdConstant.AdType.AdMob, AdConstant.AdCategory.Native, myAdListener);
        Log.info("[InitAdMob]" + adUnitId);
        // container must be non-null, because its width is logged before any check. The view is
        // built with the passed context, while adContext comes from the container.
        Log.info("Dimension : " + container.getWidth());
        Log.info("AdSize : " + adSize);
        if(adUnitId != null && adUnitId.length() >= 10) {
            setContainer(container);
            setContext(container.getContext());
            adView = new NativeExpressAdView(context);
            adView.setAdSize(adSize);
            adView.setAdUnitId(adUnitId);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(adListener);
        } else {
            myAdListener.onLoadFailed(context, adType);
        }
    }

    public void setContext(Context adContext) {
        this.adContext = adContext;
    }

    /**
     * Does nothing if the failure branch left container unset.
     */
    public void showContainer()
    {
        if(container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    public void setContainer(FrameLayout container) {
        this.container = container;
    }
}
