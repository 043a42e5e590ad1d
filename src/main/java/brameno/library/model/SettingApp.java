/*
 * Keeps the app's persisted settings: display and notification flags, the device token, ad and
 * rating sub-settings, the day an ad was last clicked and a generated byte key. load reads the
 * first line of the SettingApp file and parses it with Gson, falling back to defaults; save writes
 * this object's JSON back to the same file. Setter changes live only in memory until save runs.
 */
package brameno.library.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.security.SecureRandom;

import brameno.library.ad.model.AdConfigure;
import brameno.library.network.model.BaseGson;
import brameno.library.utils.Log;
import brameno.library.utils.Utils;

import org.joda.time.DateTime;

public class SettingApp extends BaseGson {

    @SerializedName("appShowFullScreen")
    private boolean appShowFullScreen = false;
    @SerializedName("firstRunApp")
    private boolean firstRunApp = false;
    @SerializedName("splashScreenReady")
    private boolean splashScreenReady = false;
    @SerializedName("notificationSound")
    private boolean notificationSound = false;
    @SerializedName("notificationVibrator")
    private boolean notificationVibrator = true;
    @SerializedName("widgetOpacity")
    private int widgetOpacity = 50;
    @SerializedName("deviceToken")
    private String deviceToken = null;
    @SerializedName("onNewToken")
    private boolean onNewToken = false;
    @SerializedName("adConfigure")
    private AdConfigure adConfigure = new AdConfigure();
    @SerializedName("ratingApp")
    private RatingApp ratingApp = new RatingApp();
    /**
     * Holds a day of the month, 1 to 31; -1 never matches one, so the value starts stale.
     */
    @SerializedName("dayClickedAd")
    private int dayClickedAd = -1;
    /**
     * Null until getRealmKey first runs.
     */
    @SerializedName("realmKey")
    private byte[] realmKey = null;

    public void setAppShowFullScreen(boolean appShowFullScreen) {
        this.appShowFullScreen = appShowFullScreen;
    }

    public void setOnNewToken(boolean onNewToken) {
        this.onNewToken = onNewToken;
    }

    /**
     * Returns this so calls chain, as in setSplashScreenReady(true).save(context).
     */
    public SettingApp setSplashScreenReady(boolean splashScreenReady) {
        this.splashScreenReady = splashScreenReady;
        return this;
    }

    public AdConfigure getAdConfigure() {
        return adConfigure;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * Recreated when deserialized JSON left it null, so callers always get an instance.
     */
    public RatingApp getRatingApp() {
        if (this.ratingApp == null) {
            this.ratingApp = new RatingApp();
        }

        return ratingApp;
    }

    /**
     * The new key lives only in this object until save writes it out; if the app loads settings
     * saved before this first call, it gets a different key.
     */
    public byte[] getRealmKey() {
        if (this.realmKey == null) {
            // random 64-byte key, generated once
            this.realmKey = new byte[64];
            new SecureRandom().nextBytes(this.realmKey);
        }
        return realmKey;
    }

    public boolean isAppShowFullScreen() {
        return appShowFullScreen;
    }

    /**
     * Only the day of the month is compared: a click stored on the 5th reads as current again on
     * the 5th of a later month.
     */
    public boolean isDayClickedAdStale() {
        return dayClickedAd != new DateTime().getDayOfMonth();
    }

    public boolean isOnNewToken() {
        return onNewToken;
    }

    public boolean isSplashScreenReady() {
        return splashScreenReady;
    }

    public SettingApp setDayClickedAdToday() {
        Log.info("LOG >> setDayClickedAdToday");
        dayClickedAd = new DateTime().getDayOfMonth();
        return this;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * synchronized stops two threads from saving this same instance at once; setters are not
     * guarded.
     */
    public synchronized void save(Context context) {
        Utils.writeFile(context, "SettingApp",  this.toJson());
    }

    public static SettingApp load(Context context) {
        String json = Utils.readFirstLine(context, "SettingApp");
        SettingApp settingApp;

        // Gson returns null for null input, and the next line then supplies a default SettingApp.
        settingApp = new Gson().fromJson(json, SettingApp.class);

        return settingApp == null ? new SettingApp() : settingApp;
    }

    public SettingApp setAdConfigure(AdConfigure adConfigure) {
        this.adConfigure = adConfigure;
        return this;
    }
}
