/*
 * AdListener that adds three steps to each event. It first runs the base behaviour through super,
 * then forwards the event to an optional delegate, then records the type and logs to Firebase
 * Analytics and Crashlytics Answers. Load events also keep an adLoaded flag that callers can
 * query. Closes are sent to analytics only when both a context and a delegate are present.
 */
package brameno.library.ad.util;

import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import brameno.library.ad.util.AdConstant.AdCategory;
import brameno.library.ad.util.AdConstant.AdType;
import brameno.library.base.analytics.BaseCategory;
import brameno.library.base.analytics.BaseLabel;
import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.model.CountryCode;
import brameno.library.utils.CountryCodeUtil;
import brameno.library.utils.Log;

/**
 * Ad listener that forwards events to a delegate and logs them to analytics
 */
public class MyAdListener extends AdListener {
  /**
   * True after a successful load and false after a failed one. It is set both before and after the
   * delegate runs.
   */
  private boolean adLoaded = false;
  /**
   * Optional second listener; every override checks it for null before forwarding.
   */
  protected AdListener delegate = null;
  
  public void setAdLoaded(boolean adLoaded) {
    this.adLoaded = adLoaded;
  }
  
  public boolean isAdLoaded() {
    return adLoaded;
  }
  
  @Override
  public void onLoaded(Context context, AdType type) {
    super.onLoaded(context, type);
    // Set before forwarding, so any code reached from the delegate that queries isAdLoaded already
    // sees true.
    setAdLoaded(true);
    if (delegate != null) {
      delegate.onLoaded(context, type);
    }
    setAdLoaded(true);
    Log.info(type);
    setType(type);
    FirebaseAnalyticsUtil.logEvent(BaseCategory.fromAdType(type), "Loaded ad", "Load ad success");
    // Answers gets two events per load. One is a plain event named by the result; the other is
    // named by the network category and carries the result as an attribute.
    Answers.getInstance().logCustom(new CustomEvent("Load ad success"));
    Answers.getInstance().logCustom(new CustomEvent(BaseCategory.fromAdType(type))
        .putCustomAttribute("Loaded ad", "Load ad success"));
  }
  
  @Override
  public void onLoadFailed(Context context, AdType type) {
    super.onLoadFailed(context, type);
    setAdLoaded(false);
    if (delegate != null) {
      delegate.onLoadFailed(context, type);
    }
    setAdLoaded(false);
    Log.info(type);
    setType(type);
    FirebaseAnalyticsUtil.logEvent(BaseCategory.fromAdType(type), "Loaded ad", "Load ad failed");
    Answers.getInstance().logCustom(new CustomEvent("Load ad failed"));
    Answers.getInstance().logCustom(new CustomEvent(BaseCategory.fromAdType(type))
        .putCustomAttribute("Loaded ad", "Load ad failed"));
  }
  
  @Override
  public void handleClick(Context context, AdType type, AdCategory category) {
    super.handleClick(context, type, category);
    if (delegate != null) {
      delegate.handleClick(context, type, category);
    }
    Log.info(type);
    setType(type);
    FirebaseAnalyticsUtil.logEvent(BaseCategory.fromAdType(type), "Click ad",
        BaseLabel.fromAdCategory(category));

    Answers.getInstance().logCustom(new CustomEvent("Click ad"));
    Answers.getInstance().logCustom(new CustomEvent(BaseCategory.fromAdType(type))
        .putCustomAttribute("Click ad", BaseLabel.fromAdCategory(category)));
    // A third click event carries the country, sent only when a country code with a non-empty name
    // is found.
    CountryCode countryCode = CountryCodeUtil.getCountryCode(context);
    if (countryCode != null && !TextUtils.isEmpty(countryCode.getCountryName())) {
      Answers.getInstance().logCustom(new CustomEvent("Click ad")
          .putCustomAttribute("Country", countryCode.getCountryName()));
    }
  }
  
  @Override
  public void onClosed(Context context, AdType type, AdCategory category) {
    super.onClosed(context, type, category);
    // Without a delegate, the close is neither forwarded nor sent to analytics. Only the log line
    // and the type update below still run.
    if (context != null && delegate != null) {
      delegate.onClosed(context, type, category);
      FirebaseAnalyticsUtil.logEvent(BaseCategory.fromAdType(type), "closed ad",
          BaseLabel.fromAdCategory(category));
      Answers.getInstance().logCustom(new CustomEvent(BaseCategory.fromAdType(type))
          .putCustomAttribute("closed ad", BaseLabel.fromAdCategory(category)));
    }
    Log.info(type);
    setType(type);
  }
}
