/*
 * Fills a container with one banner-style ad, trying AdMob first. The constructor stores the size
 * flag and the container, then starts AdMob when the configuration enables banners. On a failure,
 * the shared listener calls initFacebookAd after AdMob and initStartAppAd after Facebook, and each
 * creates its provider's view in the same container. showAd shows every provider instance created
 * so far, and the large flag moves all providers to their larger formats.
 */
package brameno.library.ad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdSize;

import brameno.library.ad.admob.AdMobBanner;
import brameno.library.ad.facebook.FacebookBanner;
import brameno.library.ad.facebook.FacebookNative;
import brameno.library.ad.model.AdConfigure;
import brameno.library.ad.startapp.StartAppBanner;
import brameno.library.utils.DeviceUtil;

public class BannerController extends BaseAdController {
    private FrameLayout container = null;
    private AdMobBanner adMobBanner = null;
    private FacebookBanner facebookBanner = null;
    private FacebookNative facebookNative = null;
    private StartAppBanner startAppBanner = null;
    private boolean large = false;

    public BannerController(Context context, FrameLayout container, AdConfigure adConfigure) {
        this(context, container, adConfigure, false);
    }

    public BannerController(Context context, FrameLayout container, AdConfigure adConfigure, boolean large) {
        this(context, container, adConfigure, large, null);
    }

    /**
     * setLarge and setContainer must run before loading, because initAdMobAd reads both fields.
     * With banners disabled in the configuration nothing loads, since the fallback chain only
     * starts from an AdMob failure.
     */
    public BannerController(Context context, FrameLayout container, AdConfigure adConfigure, boolean large, @Nullable MaterialDialog dialog) {
        super(context, adConfigure, dialog);
        setLarge(large);
        setContainer(container);
        loadAdMobIfEnabled();
    }

    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    public void setLarge(boolean large) {
        this.large = large;
    }

    @Override
    public void showAd() {
        if (adMobBanner != null) {
            adMobBanner.showContainer();
        }

        if (facebookBanner != null) {
            facebookBanner.show();
        }

        if (facebookNative != null) {
            facebookNative.show();
        }

        if (startAppBanner != null) {
            startAppBanner.show();
        }
    }

    @Override
    protected void initStartAppAd() {
        // StartApp is skipped when its configuration or app id is missing, which ends the fallback
        // chain.
        if (configure.getStartApp() != null && !TextUtils.isEmpty(configure.getStartApp().getAppId())) {
            startAppBanner = new StartAppBanner(adListener, container, configure.getStartApp(), large);
        }
    }

    @Override
    protected void initFacebookAd() {
        // Large uses a Facebook native view of HEIGHT_300. Otherwise tablets get a banner of
        // height 90 and phones get the FacebookBanner default size.
        if (large) {
            facebookNative = new FacebookNative(context, container, adListener, configure.getFacebook(), NativeAdView.Type.HEIGHT_300);
        } else {
            if (DeviceUtil.isTablet(container.getContext())) {
                facebookBanner = new FacebookBanner(context, adListener, container, configure.getFacebook(), com.facebook.ads.AdSize.BANNER_HEIGHT_90);
            } else {
                facebookBanner = new FacebookBanner(context, adListener, container, configure.getFacebook());
            }
        }
    }

    private void loadAdMobIfEnabled() {
        if (configure.isShowAdTypeBanner()) {
            initAdMobAd();
        }
    }

    protected void initAdMobAd() {
        // Large requests MEDIUM_RECTANGLE; otherwise the SMART_BANNER default of AdMobBanner
        // applies.
        if (large) {
            adMobBanner = new AdMobBanner(adListener, container, configure.getAdMob(), AdSize.MEDIUM_RECTANGLE);
        } else {
            adMobBanner = new AdMobBanner(adListener, container, configure.getAdMob());
        }
    }

    /**
     * Only the Facebook and AdMob banners are destroyed here; the native and StartApp views are
     * not.
     */
    public void destroyBanners() {
        if (facebookBanner != null) {
            facebookBanner.destroyAd();
        }
        if (adMobBanner != null) {
            adMobBanner.destroyAd();
        }
    }

    /**
     * Creates a fresh AdMobBanner, replacing the previous reference, when banners are enabled.
     */
    public void loadBanners() {
        loadAdMobIfEnabled();
    }
}
