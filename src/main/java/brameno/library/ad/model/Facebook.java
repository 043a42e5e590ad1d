/*
 * Gson fills the three ids from JSON keys of the same names, and the class has no setters.
 */
package brameno.library.ad.model;

import com.google.gson.annotations.SerializedName;

import brameno.library.network.model.BaseGson;

/**
 * Facebook Audience Network placement ids read by Gson. They are null when the key is missing.
 */
public class Facebook extends BaseGson {

	/**
	 * The annotation, not the field name, sets the JSON key, so a field can be renamed without
	 * changing the key.
	 */
	@SerializedName("bannerId")
	private String bannerId;
	@SerializedName("interstitialId")
	private String interstitialId;
	@SerializedName("nativeId")
	private String nativeId;

	public String getBannerId() {
		return bannerId;
	}

	public String getInterstitialId() {
		return interstitialId;
	}

	public String getNativeId() {
		return nativeId;
	}
}
