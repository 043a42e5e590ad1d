package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for StartApp's Banner (old 3.x package). The ad network can't be reached here: the
 * banner serves no ad and reports that through the listener it was given.
 */
public class Banner extends FrameLayout {

    public Banner(Context context, BannerListener listener) {
        super(context);
        post(() -> listener.onFailedToReceiveAd(this));
    }
}
