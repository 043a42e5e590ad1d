/*
 * Reacts to StartApp banner callbacks by resizing or hiding the host layout. It then passes the
 * event on to the owning banner's MyAdListener with the layout's context, adType and adCategory.
 */
package brameno.library.ad.startapp;

import android.view.View;
import android.widget.LinearLayout;

import com.startapp.android.publish.ads.banner.BannerListener;

import brameno.library.utils.Log;

/**
 * Listener for StartApp banner events
 */
class StartAppBannerListener implements BannerListener {
  
  /**
   * Fields are read when each event fires, so banner.layout and banner.myAdListener must be non-null
   * by then.
   */
  final StartAppBanner banner;
  
  StartAppBannerListener(StartAppBanner banner) {
    this.banner = banner;
  }
  
  @Override
  public void onClick(View arg0) {
    Log.info("[onClick]");
    banner.myAdListener.handleClick(banner.layout.getContext(), banner.adType, banner.adCategory);
  }
  
  @Override
  public void onFailedToReceiveAd(View arg0) {
    Log.info("[onFailedToReceiveAd]");
    // The layout is hidden before the failure is reported, so a failed banner leaves no empty slot
    // on the screen.
    banner.layout.setVisibility(View.GONE);
    banner.myAdListener.onLoadFailed(banner.layout.getContext(), banner.adType);
  }
  
  @Override
  public void onReceiveAd(View arg0) {
    Log.info("[onReceiveAd]");
    LinearLayout.LayoutParams lp =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    // Wrap-content in both directions sizes the container to the received banner before it is made
    // visible and the load is reported.
    banner.layout.setLayoutParams(lp);
    banner.layout.setVisibility(View.VISIBLE);
    banner.myAdListener.onLoaded(banner.layout.getContext(), banner.adType);
  }
  
}
