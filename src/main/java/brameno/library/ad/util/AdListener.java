/*
 * Base ad listener. onLoaded and onLoadFailed set a load state, and setType keeps the last ad
 * type. handleClick may show a configured toast, then records today as the click day in the saved
 * app settings. Subclasses override these methods and call through to them.
 */
package brameno.library.ad.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

import brameno.library.ad.model.AdConfigure;
import brameno.library.ad.util.AdConstant.AdCategory;
import brameno.library.ad.util.AdConstant.AdType;
import brameno.library.base.MyApplication;
import brameno.library.model.SettingApp;

/**
 * Ad listener.
 */
public abstract class AdListener {
  
  protected AdType type = AdType.Unknown;
  /**
   * Starts as LOADING and is overwritten with AD_LOADED or FAILED by the load callbacks.
   */
  private AdState state = AdState.LOADING;
  
  /**
   * handleClick
   * 
   * @param context
   * @param type
   * @param category
   */
  public void handleClick(Context context, AdType type, AdCategory category) {
    SettingApp appSetting = MyApplication.getSettingApp();
    // The toast needs all three conditions: a stale click day, a non-empty message and the
    // force-clicked flag. A null AdConfigure skips it.
    if (appSetting.isDayClickedAdStale()) {
      AdConfigure adConfigure = appSetting.getAdConfigure();
      if (adConfigure != null && !TextUtils.isEmpty(adConfigure.getMessageAfterClicked())
          && adConfigure.isForceClicked()) {
        Toasty.info(context, adConfigure.getMessageAfterClicked(), Toast.LENGTH_LONG).show();
      }
    }
    // Runs on every click after the check above, so the staleness test sees the day stored before
    // this click.
    appSetting.setDayClickedAdToday().save(context);
  }
  
  /**
   * onClosed
   * 
   * @param context
   * @param type
   * @param category
   */
  public void onClosed(Context context, AdType type, AdCategory category) {
    // Empty here
  }
  
  /**
   * onLoadFailed
   * 
   * @param context
   * @param type
   */
  public void onLoadFailed(Context context, AdType type) {
    state = AdState.FAILED;
  }
  
  /**
   * onLoaded
   * 
   * @param context
   * @param type
   */
  public void onLoaded(Context context, AdType type) {
    state = AdState.AD_LOADED;
  }
  
  /**
   * Set type
   * @param type
   */
  public void setType(AdType type) {
    this.type = type;
  }
  
  public AdType getType(){
    return this.type;
  }

}
