/*
 * Loads a Facebook native ad and renders it into a caller-supplied FrameLayout using the SDK's
 * template view of a chosen height. The constructor validates the native id, stores type, layout
 * and context, then starts the load; FacebookNativeListener calls renderAd when the ad arrives and
 * hides the layout on error. Those fields are set before loadAd because both callbacks read them.
 */
package brameno.library.ad.facebook;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

import brameno.library.ad.model.Facebook;
import brameno.library.ad.util.AdConstant;
import brameno.library.ad.util.BaseAd;
import brameno.library.ad.util.MyAdListener;
import brameno.library.utils.Log;

public class FacebookNative extends BaseAd {
	private NativeAdListener adListener = new FacebookNativeListener(
			this);
	private NativeAd nativeAd = null;
	private NativeAdView.Type type = null;
	Context context = null;
	FrameLayout layout = null;

	public FacebookNative(Context context, FrameLayout layout, MyAdListener listener,
			Facebook facebook) {
		// Defaults to the 300-high template when no height type is given.
		this(context, layout, listener, facebook, NativeAdView.Type.HEIGHT_300);
	}

	public FacebookNative(Context context, FrameLayout layout, MyAdListener listener,
			Facebook facebook, NativeAdView.Type type) {
		super(AdConstant.AdType.Facebook, AdConstant.AdCategory.Native, listener);
		Log.info("[FacebookNative]" + type + facebook.toJson());
		// An invalid id reports failure right away and returns before nativeAd, type, layout or
		// context are set, so no load starts and no callback reaches renderAd.
		if (facebook.getNativeId() == null || facebook.getNativeId().length() < 10) {
			listener.onLoadFailed(context, adType);
			return;
		}
		Log.info(facebook.getNativeId());
		FacebookAdSetting.addTestDevices();
		setType(type);
		setLayout(layout);
		setContext(context);
		this.nativeAd = new NativeAd(context, facebook.getNativeId());
		this.nativeAd.setAdListener(this.adListener);
		this.nativeAd.loadAd();
	}

	/**
	 * Runs from onAdLoaded once nativeAd has loaded; it builds a template view of the stored type
	 * and makes it the layout's only child.
	 */
	final void renderAd() {
		View adView = NativeAdView.render(context, nativeAd, type);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// LinearLayout parameters that wrap content in both directions replace the layout's own,
		// so the layout is sized to the rendered ad.
		layout.setLayoutParams(params);
		// Clearing first means a later render replaces the previous ad view rather than adding a
		// second one.
		layout.removeAllViews();
		layout.addView(adView);
		layout.setVisibility(View.VISIBLE);
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setLayout(FrameLayout layout) {
		this.layout = layout;
	}

	/**
	 * renderAd already makes the layout visible after a successful load; this only repeats that
	 * step and skips a null layout.
	 */
	public void show() {
		if (layout != null)
			layout.setVisibility(View.VISIBLE);
	}

	public void setType(NativeAdView.Type type) {
		this.type = type;
	}

}
