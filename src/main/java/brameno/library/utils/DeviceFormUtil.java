/*
 * Fills a DeviceForm with what Android reports about this device, this app and its network. Each
 * part is read independently: a failing or missing source leaves its fields unset instead of
 * stopping the build. The country code comes from CountryCodeUtil, and the device token from the
 * app's settings object.
 */
package brameno.library.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import java.util.Locale;
import java.util.TimeZone;

import brameno.library.base.MyApplication;
import brameno.library.model.DeviceForm;

public class DeviceFormUtil {

    /**
     * The device form that every request carries, filled from what Android reports about this
     * device, this app and its network.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static DeviceForm buildDeviceForm(Context context) {
        DeviceForm form = new DeviceForm();
        form.setDeviceToken(MyApplication.getSettingApp().getDeviceToken());
        form.setPlatform("android");
        form.setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        form.setManufacture(Build.MANUFACTURER);
        form.setModel(Build.MODEL);
        form.setPackageId(context.getPackageName());
        // The first supported ABI is the device's preferred one; an empty list gives an empty
        // string.
        form.setCpu(Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
        form.setLanguage(Locale.getDefault().getLanguage());
        form.setTimeZone(TimeZone.getDefault().getID());
        form.setVersionPhone(Build.VERSION.RELEASE);
        // If the package lookup fails, the version name and code are left unset and the rest of
        // the form is still filled.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            form.setVersionApp(info.versionName);
            form.setVersionCode(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Log.logException(e);
        }
        // Pixel sizes of the current display metrics, which follow the current orientation.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        form.setWidth(metrics.widthPixels);
        form.setHeight(metrics.heightPixels);

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
        // With no active network the network type is left unset.
        if (networkInfo != null) {
            form.setNetworkType(networkInfo.getTypeName());
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The operator is the MCC (3 digits) followed by the MNC (2 or 3 digits).
        String operator = tm == null ? null : tm.getNetworkOperator();
        // More than 3 characters ensures the MNC part is not empty; "310260" gives MCC 310 and MNC
        // 260, and "45201" gives 452 and 1.
        if (operator != null && operator.length() > 3) {
            try {
                form.setMcc(Integer.parseInt(operator.substring(0, 3)));
                form.setMnc(Integer.parseInt(operator.substring(3)));
            } catch (NumberFormatException e) {
                Log.logException(e);
            }
        }
        form.setCountryCode(CountryCodeUtil.getCountryCode(context));

        // Only a location the system already has is sent, and only when the app may read it.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = lm == null ? null : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                form.setLatitude(location.getLatitude());
                form.setLongitude(location.getLongitude());
            }
        }
        return form;
    }
}
