/*
 * Gson model of the remote ad configuration: flags for which ad kinds and menu or dialog
 * placements to show, the force-click messages, and per-network settings for AdMob, Facebook and
 * StartApp. Fields start as false, empty strings or empty network objects, so a key missing from
 * the JSON still leaves a non-null value.
 */
package brameno.library.ad.model;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import brameno.library.model.PromoteApp;
import brameno.library.network.model.BaseGson;

public class AdConfigure extends BaseGson {
	@SerializedName("showAdTypeDialog")
	private boolean showAdTypeDialog = false;
	@SerializedName("showAdTypeBanner")
	private boolean showAdTypeBanner = false;
	@SerializedName("showAdTypeInterstitial")
	private boolean showAdTypeInterstitial = false;
	@SerializedName("showAdTypeVideo")
	private boolean showAdTypeVideo = false;
	@SerializedName("showAdTypeNative")
	private boolean showAdTypeNative = false;
	@SerializedName("showAdMenuLeft")
	private boolean showAdMenuLeft = false;
	@SerializedName("showAdMenuRight")
	private boolean showAdMenuRight = false;
	@SerializedName("showAdInDialog")
	private boolean showAdInDialog = false;

	@SerializedName("forceClicked")
	private boolean forceClicked = false;
	/**
	 * Holds HTML markup; getMessageForceClickText turns it into styled text for display.
	 */
	@SerializedName("messageForceClick")
	private String messageForceClick = "";
	@SerializedName("messageAfterClicked")
	private String messageAfterClicked = "";

	/**
	 * Gson replaces these defaults only when the JSON carries the key; an explicit null in the
	 * JSON would store null here.
	 */
	@SerializedName("admob")
	private AdMob admob = new AdMob();

	@SerializedName("facebook")
	private Facebook facebook = new Facebook();

	@SerializedName("startApp")
	private StartApp startApp = new StartApp();

	public String getMessageAfterClicked() {
		return messageAfterClicked;
	}

	public AdMob getAdMob() {
		return admob;
	}

	public Facebook getFacebook() {
		return facebook;
	}

	/**
	 * Parses the force-click message as HTML; on Android N and later the flag 0 selects legacy
	 * mode, while older versions use the one-argument form.
	 */
	public Spanned getMessageForceClickText() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return Html.fromHtml(messageForceClick, 0);
		} else {
			return Html.fromHtml(messageForceClick);
		}
	}

	public StartApp getStartApp() {
		return startApp;
	}

	/**
	 * Returns the showAdTypeDialog flag, not a combination of the other show flags.
	 */
	public boolean isEnabled() {
		return showAdTypeDialog;
	}

	public boolean isForceClicked() {
		return forceClicked;
	}


	public boolean isShowAdInDialog() {
		return showAdInDialog;
	}

	public boolean isShowAdMenuLeft() {
		return showAdMenuLeft;
	}

	public boolean isShowAdMenuRight() {
		return showAdMenuRight;
	}

	public boolean isShowAdTypeBanner() {
		return showAdTypeBanner;
	}

	public boolean isShowAdTypeInterstitial() {
		return showAdTypeInterstitial;
	}


	public boolean isShowAdTypeVideo() {
		return showAdTypeVideo;
	}

	/**
	 * Has no SerializedName, so Gson maps it by its field name, promoteApps.
	 */
	private List<PromoteApp> promoteApps = new ArrayList<PromoteApp>();

}
