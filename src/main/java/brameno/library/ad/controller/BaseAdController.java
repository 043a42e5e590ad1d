/*
 * Holds the state shared by the ad controllers: context, optional activity and dialog,
 * configuration, and a BaseAdControllerListener. Each constructor creates that listener last, and
 * it is passed to the provider ads. Subclasses supply the fallback hooks and showAd; the listener
 * calls the hooks on a failure and showAd when a load finds a pending show.
 */
package brameno.library.ad.controller;

import android.content.Context;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;

import brameno.library.ad.model.AdConfigure;
import brameno.library.ad.util.MyAdListener;
import brameno.library.base.BaseFragmentActivity;

public abstract class BaseAdController {
    protected MaterialDialog dialog = null;
    protected BaseFragmentActivity activity = null;
    protected Context context = null;
    protected AdConfigure configure = null;
    protected MyAdListener adListener = null;
    /**
     * Set to ask for the ad to be shown as soon as one loads; the listener clears it before
     * showing.
     */
    boolean pendingShow = false;

    /**
     * The activity serves as both context and activity, and the dialog stays null.
     */
    public BaseAdController(BaseFragmentActivity activity, AdConfigure adConfigure) {
        setContext(activity);
        setActivity(activity);
        setConfigure(adConfigure);
        initListener();
    }

    public BaseAdController(Context context, AdConfigure adConfigure, @Nullable MaterialDialog dialog) {
        setContext(context);
        setDialog(dialog);
        setConfigure(adConfigure);
        initListener();
    }

    protected abstract void initStartAppAd();

    protected abstract void initFacebookAd();

    public abstract void showAd();

    private void initListener() {
        adListener = new BaseAdControllerListener(this);
    }

    /**
     * Delegates to the loaded state of the shared listener.
     */
    public boolean isAdReady() {
        return adListener.isAdLoaded();
    }

    public void setDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    public void setActivity(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setConfigure(AdConfigure configure) {
        this.configure = configure;
    }

    public void setPendingShow(boolean pendingShow) {
        this.pendingShow = pendingShow;
    }
}
