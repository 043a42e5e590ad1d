/*
 * Each subclass passes its network, format and listener to the constructor once. The SDK listeners
 * then read these final fields when they forward events.
 */
package brameno.library.ad.util;

import brameno.library.ad.util.AdConstant.AdCategory;
import brameno.library.ad.util.AdConstant.AdType;
import brameno.library.utils.Log;

/**
 * Base of every ad of every network: its type, its category and the listener it reports to.
 */
public abstract class BaseAd {
    public final AdType adType;
    public final AdCategory adCategory;
    public final MyAdListener myAdListener;

    public BaseAd(AdType adType, AdCategory adCategory, MyAdListener myAdListener) {
        this.adType = adType;
        this.adCategory = adCategory;
        this.myAdListener = myAdListener;
    }

    /**
     * Subclasses call super.loadAd first, so every load is logged with its type and category, and
     * then make the SDK request themselves.
     */
    public void loadAd() {
        Log.info("loadAd : " + adType + " " + adCategory);
    }

    public void requestNewAd() {
        Log.info("requestNewAd : " + adType + " " + adCategory);
    }
}
