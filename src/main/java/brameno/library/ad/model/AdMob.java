/*
 * Gson model of the AdMob settings: an app id and ids for interstitial, banner, medium native and
 * rewarded video ads, each returned by a plain getter.
 */
package brameno.library.ad.model;

import com.google.gson.annotations.SerializedName;

import brameno.library.network.model.BaseGson;

public class AdMob extends BaseGson {

	/**
	 * These fields have no initial values, so a key missing from the JSON leaves its getter
	 * returning null.
	 */
	@SerializedName("admobAppId")
	private String admobAppId;
	@SerializedName("interstitialId")
	private String interstitialId;
	@SerializedName("bannerId")
	private String bannerId;
	@SerializedName("nativeIdMedium")
	private String nativeIdMedium;
	@SerializedName("rewardedVideoId")
	private String rewardedVideoId;

	public String getAppId() {
		return admobAppId;
	}

	public String getBannerId() {
		return bannerId;
	}

	public String getInterstitialId() {
		return interstitialId;
	}

	public String getNativeIdMedium() {
		return nativeIdMedium;
	}

	public String getRewardedVideoId() {
		return rewardedVideoId;
	}

}
