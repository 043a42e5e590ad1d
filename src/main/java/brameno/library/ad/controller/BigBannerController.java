/*
 * Behaves like BannerController with large always true: AdMob requests MEDIUM_RECTANGLE, and the
 * Facebook fallback is a HEIGHT_300 native view.
 */
package brameno.library.ad.controller;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;

import brameno.library.ad.model.AdConfigure;

public class BigBannerController extends BannerController{

    /**
     * Passing the dialog lets a loaded ad show it and a click dismiss it.
     */
    public BigBannerController(Context context, FrameLayout container, AdConfigure adConfigure, @Nullable MaterialDialog dialog) {
        super(context, container, adConfigure, true, dialog);
    }

    public BigBannerController(Context context, FrameLayout container, AdConfigure adConfigure) {
        super(context, container, adConfigure, true);
    }
}
