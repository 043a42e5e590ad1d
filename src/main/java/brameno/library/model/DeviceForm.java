/*
 * Holds device, locale, network, location and profile details as one form that Gson turns into
 * JSON through the @SerializedName keys. Only setters are shown, so values go in from callers and
 * come out only through serialization. Unset strings stay empty rather than null, numbers stay
 * zero and nested objects stay null. As a Serializable type, Java serialization of a filled form
 * also needs CountryCode, ProfileFacebook and ProfileGoogle to be serializable.
 */
package brameno.library.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import brameno.library.network.model.BaseGson;

public class DeviceForm extends BaseGson implements Serializable {

    /**
     * The only string with a non-empty default; it stays "+972" unless setCountryPhoneCode
     * replaces it.
     */
    @SerializedName("countryPhoneCode")
    private String countryPhoneCode = "+972"; //country phone code
    @SerializedName("deviceToken")
    private String deviceToken = "";
    @SerializedName("platform")
    private String platform = "";
    @SerializedName("deviceId")
    private String deviceId = "";
    @SerializedName("manufacture")
    private String manufacture = "";
    @SerializedName("model")
    private String model = "";
    @SerializedName("emailAddress")
    private String emailAddress = ""; //device contact email
    @SerializedName("packageId")
    private String packageId = ""; //package id
    @SerializedName("cpu")
    private String cpu = "";
    @SerializedName("networkType")
    private String networkType = "";
    @SerializedName("language")
    private String language = "";
    @SerializedName("timeZone")
    private String timeZone = "";
    @SerializedName("versionPhone")
    private String versionPhone = "";
    @SerializedName("versionApp")
    private String versionApp = "";
    /**
     * Unlike versionApp, this is an int; a zero means it was never set.
     */
    @SerializedName("versionCode")
    private int versionCode = 0;
    @SerializedName("width")
    private int width = 0;
    @SerializedName("height")
    private int height = 0;
    /**
     * mcc and mnc default to 0, which callers reading the JSON cannot tell apart from a code that
     * was set to zero.
     */
    @SerializedName("mcc")
    private int mcc = 0; //Mobile Country Code
    @SerializedName("mnc")
    private int mnc = 0; //Mobile Network Code
    /**
     * Latitude and longitude both start at 0, so an unset location reads as the point 0,0.
     */
    @SerializedName("latitude")
    private double latitude = 0 ;
    @SerializedName("longitude")
    private double longitude = 0 ;
    /**
     * The JSON key is isSupported while the field is supported; no setter is shown, so it stays
     * false unless set by deserialization.
     */
    @SerializedName("isSupported")
    private boolean supported = false;
    @SerializedName("countryCode")
    private CountryCode countryCode = null;
    @SerializedName("profileFacebook")
    private ProfileFacebook profileFacebook = null;
    /**
     * No setter is shown for this profile, unlike profileFacebook, so it stays null unless
     * deserialized.
     */
    @SerializedName("profileGoogle")
    private ProfileGoogle profileGoogle = null;
    @SerializedName("installedApps")
    private List<String> installedApps = new ArrayList<>();

    public void setCountryCode(CountryCode countryCode) {
        this.countryCode = countryCode;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setVersionApp(String versionApp) {
        this.versionApp = versionApp;
    }

    public void setVersionPhone(String versionPhone) {
        this.versionPhone = versionPhone;
    }

    public void setCountryPhoneCode(String countryPhoneCode) {
        this.countryPhoneCode = countryPhoneCode;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMnc(int mnc) {
        this.mnc = mnc;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMcc(int mcc) {
        this.mcc = mcc;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this form.
     */
    public void setInstalledApps(List<String> installedApps) {
        this.installedApps = installedApps;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setProfileFacebook(ProfileFacebook profileFacebook) {
        this.profileFacebook = profileFacebook;
    }
}
