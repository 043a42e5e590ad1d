/*
 * Places a StartApp Banner view inside a FrameLayout supplied by the caller and routes its events
 * to a MyAdListener through a StartAppBannerListener bound to this instance. The layout must be
 * non-null because the constructor reads its context. show only makes the layout visible.
 */
package brameno.library.ad.startapp;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

import brameno.library.ad.model.StartApp;
import brameno.library.ad.util.AdConstant;
import brameno.library.ad.util.BaseAd;
import brameno.library.ad.util.MyAdListener;

public class StartAppBanner extends BaseAd {
  
  private Context context = null;
  private Banner banner = null;
  /**
   * Built during field initialisation, before the constructor assigns layout. The listener reads
   * layout only when an event fires.
   */
  private BannerListener bannerListener = new StartAppBannerListener(this);
  FrameLayout layout = null;

  /**
   * StartApp banner
   */
  public StartAppBanner(MyAdListener adListener, FrameLayout layout,StartApp startApp, boolean isTest) {
    super(AdConstant.AdType.StartApp, AdConstant.AdCategory.Banner, adListener);
    this.layout = layout;
    this.context = layout.getContext();
    banner = new Banner(context, bannerListener);
    layout.addView(banner);
  }

  public void show() {
    if (layout != null) {
      layout.setVisibility(View.VISIBLE);
    }
  }

}
