/*
 * Finds the device's two-letter country code and its English name.
 */
package brameno.library.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

import brameno.library.model.CountryCode;

public class CountryCodeUtil {

    /**
     * The device's country from the SIM, else from the mobile network, else from the locale.
     * Null when none of them names one.
     */
    public static CountryCode getCountryCode(Context context) {
        // Each source is tried only while the code is still null or empty.
        String code = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            code = tm.getSimCountryIso();
            // A CDMA network reports no reliable country.
            if (TextUtils.isEmpty(code) && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                code = tm.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(code)) {
            code = Locale.getDefault().getCountry();
        }
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        // Uppercasing with Locale.US keeps the result the same on every device; "us" becomes "US",
        // and its English display name is "United States".
        code = code.toUpperCase(Locale.US);
        return new CountryCode(code, new Locale("", code).getDisplayCountry(Locale.ENGLISH));
    }
}
