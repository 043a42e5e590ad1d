/*
 * Staggers native ad loads across several layouts by posting one RandomNativeAdTask per
 * FrameLayout, each with a later delay than the one before.
 */
package brameno.library.ad.controller;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import brameno.library.ad.model.AdConfigure;

public class LayoutAdController {
    static final List<NativeAdView.Type> heightTypes = new ArrayList<>(Arrays.asList(NativeAdView.Type.HEIGHT_300, NativeAdView.Type.HEIGHT_400));

    public static void scheduleAds(Context context, AdConfigure configure, View... layoutAdViews) {
        // Delays build up from one second: random draws of 500, 300 and 800 ms give posts at 1500,
        // 1800 and 2600 ms. Null and non-FrameLayout views are skipped without adding delay.
        long delay = 1000;
        for (View view : layoutAdViews) {
            if (view != null && view instanceof FrameLayout) {
                FrameLayout frameLayout = (FrameLayout) view;
                delay += randomBetween(300, 1000);
                new Handler().postDelayed(new RandomNativeAdTask(context, frameLayout, configure), delay);
            }
        }
    }

    private static int randomBetween(int min, int max) {
        // Includes both bounds: nextInt(701) + 300 spans 300 to 1000.
        return new Random().nextInt((max - min) + 1) + min;
    }
}
