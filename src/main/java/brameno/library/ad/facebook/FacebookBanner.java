/*
 * Loads a Facebook banner into an AdView for the banner id held by the Facebook model and reports
 * results through the MyAdListener kept by BaseAd. The constructor validates the id, stores the
 * layout and context, then builds the AdView, attaches a FacebookBannerListener created with this
 * instance and starts the load.
 */
package brameno.library.ad.facebook;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import brameno.library.ad.model.Facebook;
import brameno.library.ad.util.AdConstant;
import brameno.library.ad.util.BaseAd;
import brameno.library.ad.util.MyAdListener;
import brameno.library.utils.Log;

public class FacebookBanner extends BaseAd {
	private AdListener adListener = new FacebookBannerListener(
			this);
	private Context context = null;
	AdView adView = null;
	FrameLayout layout = null;

	public FacebookBanner(Context context, MyAdListener listener,
			FrameLayout layout, Facebook facebook) {
		// With no size given, the banner uses the Facebook 50dp-high banner size.
		this(context, listener, layout, facebook, AdSize.BANNER_HEIGHT_50);
	}

	public FacebookBanner(Context context, MyAdListener listener,
			FrameLayout layout, Facebook facebook, AdSize size) {
		super(AdConstant.AdType.Facebook, AdConstant.AdCategory.Banner, listener);
		Log.info("[FacebookBanner]" + size + facebook.toJson());
		// Ids that are null or shorter than ten characters are rejected before any SDK object
		// exists: the failure goes straight to the caller's listener and adView stays null, which
		// destroyAd checks for.
		if (facebook.getBannerId() == null || facebook.getBannerId().length() < 10) {
			listener.onLoadFailed(context, adType);
			return;
		}
		Log.info(facebook.getBannerId());
		FacebookAdSetting.addTestDevices();
		setLayout(layout);
		setContext(context);
		adView = new AdView(context, facebook.getBannerId(), size);
		adView.setAdListener(this.adListener);
		adView.loadAd();
	}

	public void destroyAd() {
		if (this.adView != null) {
			this.adView.destroy();
		}
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setLayout(FrameLayout layout) {
		this.layout = layout;
	}

	/**
	 * Only changes visibility; it does nothing when the constructor returned early, because layout
	 * is then still null.
	 */
	public void show() {
		if (layout != null)
			layout.setVisibility(View.VISIBLE);
	}

}
