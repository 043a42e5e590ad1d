/*
 * Gson model of StartApp settings; fields stay empty strings or false when their keys are absent
 * from the JSON.
 */
package brameno.library.ad.model;

import com.google.gson.annotations.SerializedName;

import brameno.library.network.model.BaseGson;

public class StartApp extends BaseGson {

	@SerializedName("startAppDev")
	private String startAppDev = "";

	@SerializedName("startAppId")
	private String startAppId = "";

	/**
	 * The JSON keys carry an is prefix that the field names drop, so Gson matches them only
	 * through these annotations.
	 */
	@SerializedName("isShowBackFullScreen")
	private boolean showBackFullScreen = false;

	@SerializedName("isShowFullScreen")
	private boolean showFullScreen = false;

	@SerializedName("isShowBanner")
	private boolean showBanner = false;

	public String getAppId() {
		return startAppId;
	}
}
