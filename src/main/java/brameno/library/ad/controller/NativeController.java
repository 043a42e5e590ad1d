/*
 * Native ad controller with Facebook as its fallback provider and no StartApp step.
 */
package brameno.library.ad.controller;

import android.widget.FrameLayout;

import brameno.library.ad.admob.AdMobNativeExpress;
import brameno.library.ad.facebook.FacebookNative;

public class NativeController extends BaseAdController {

    private FrameLayout container;
    private AdMobNativeExpress adMobNative;
    private FacebookNative facebookNative;

    /**
     * Leaves context, activity and configuration null. setContext, setConfigure and setContainer
     * must be called before initFacebookAd, which reads all three.
     */
    protected NativeController() {
        super(null, null);
    }

    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    /**
     * Empty, so a Facebook failure ends the chain.
     */
    @Override
    protected void initStartAppAd() {
    }

    @Override
    protected void initFacebookAd() {
        facebookNative = new FacebookNative(context, container, adListener, configure.getFacebook());
    }

    @Override
    public void showAd() {
        if (adMobNative != null) {
            adMobNative.showContainer();
        }
        if (facebookNative != null) {
            facebookNative.show();
        }
    }
}
