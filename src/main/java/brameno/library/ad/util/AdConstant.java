/*
 * Enumerates the ad networks and ad formats used to tag ad events.
 */
package brameno.library.ad.util;

/**
 * Ad constants.
 */
public class AdConstant {

  public enum AdType {
    AdMob,
    Facebook,
    StartApp,
    Unknown
  }

  public enum AdCategory {
    Banner,
    Interstitial,
    VideoAd,
    Native,
    Unknown
  }

}
