/*
 * Receives load, failure and click events from the provider ads of one controller and acts on that
 * controller's package-visible state.
 */
package brameno.library.ad.controller;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import brameno.library.ad.util.AdConstant;
import brameno.library.ad.util.MyAdListener;

class BaseAdControllerListener extends MyAdListener {
    final BaseAdController controller;

    BaseAdControllerListener(BaseAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onLoaded(Context context, AdConstant.AdType type) {
        // pendingShow is cleared before showAd, so the ad shows once per request. The dialog is
        // shown only when the callback carries a non-null context.
        super.onLoaded(context, type);
        if (controller.pendingShow) {
            controller.pendingShow = false;
            controller.showAd();
        }
        if (controller.dialog != null && context != null)
            controller.dialog.show();
    }

    // Falls back from AdMob to Facebook, then from Facebook to StartApp.
    @Override
    public void onLoadFailed(Context context, AdConstant.AdType type) {
        super.onLoadFailed(context, type);
        // StartApp and any other type have no successor, so their failures end the chain.
        switch (type) {
            case AdMob:
                controller.initFacebookAd();
                break;
            case Facebook:
                controller.initStartAppAd();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleClick(Context context, AdConstant.AdType type, AdConstant.AdCategory category) {
        super.handleClick(context, type, category);
        // A click dismisses the controller's dialog, if there is one.
        MaterialDialog materialDialog = controller.dialog;
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }
}
