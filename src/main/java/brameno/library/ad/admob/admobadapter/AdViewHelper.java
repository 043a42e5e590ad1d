/*
 * Takes a native ad of either format together with its matching SDK view. It copies the headline,
 * body and call to action into whichever of the view's slots are TextViews, then hands the ad to
 * the view.
 */
package brameno.library.ad.admob.admobadapter;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

/**
 * Fills the native ad views with their ad's texts and registers the ad with the view.
 */
public class AdViewHelper {

    public static void populateContentAdView(NativeContentAdView adView, NativeContentAd ad) {
        setText(adView.getHeadlineView(), ad.getHeadline());
        setText(adView.getBodyView(), ad.getBody());
        setText(adView.getCallToActionView(), ad.getCallToAction());
        // The ad is handed to the view last, once all three texts are in place.
        adView.setNativeAd(ad);
    }

    public static void populateAppInstallAdView(NativeAppInstallAdView adView, NativeAppInstallAd ad) {
        setText(adView.getHeadlineView(), ad.getHeadline());
        setText(adView.getBodyView(), ad.getBody());
        setText(adView.getCallToActionView(), ad.getCallToAction());
        adView.setNativeAd(ad);
    }

    private static void setText(View view, CharSequence text) {
        // A null slot fails instanceof, so a view without a headline, body or action slot, or with
        // some other kind of view there, is left as it is.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
