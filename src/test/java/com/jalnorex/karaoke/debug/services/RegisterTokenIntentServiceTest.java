/*
 * Checks the device form that RequestHomePage builds and that a pending token gets registered with
 * a KaraokeServer. The test sets ANDROID_ID, the network operator and the SIM country, marks a
 * token as new in SettingApp, then decodes the Base64 params and reads the "od" object. Next, with
 * a home already set, it calls RegisterTokenIntentService.register and idles the looper until the
 * new-token flag clears. The finally block stops the server and resets the home whatever the
 * outcome.
 */
package com.jalnorex.karaoke.debug.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnorex.karaoke.debug.network.model.Home;
import com.jalnorex.karaoke.debug.network.request.RequestHomePage;

import io.reactivex.disposables.CompositeDisposable;

import brameno.library.base.MyApplication;
import brameno.library.model.SettingApp;
import brameno.library.network.base.ConstNetwork;
import brameno.library.utils.MyBase64Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.KaraokeServer;

/**
 * A new token goes to the server stand-in in the request's device form, which it reads under "od".
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTokenIntentServiceTest {

    @Test
    public void newTokenIsRegisteredFromTheDeviceFormUnderOd() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The form splits "45606" into mcc 456 from the first three digits and mnc 6 from the
        // rest, which loses the leading zero of "06".
        shadowOf(tm).setNetworkOperator("45606");
        // Set in lowercase. The form is expected to carry it as "KH".
        shadowOf(tm).setSimCountryIso("kh");
        SettingApp settingApp = MyApplication.getSettingApp();
        settingApp.setDeviceToken("token-1");
        // The flag marks the token as not yet accepted. The last assertion needs it to become
        // false.
        settingApp.setOnNewToken(true);
        KaraokeServer server = new KaraokeServer();
        server.start(0);
        // The base URL points at this server before any request is built or sent.
        ConstNetwork.baseUrl = server.getBaseUrl();

        // The params are Base64 text of a JSON object, and the device fields sit under "od".
        JsonObject form = new Gson().fromJson(MyBase64Utils.decode(new RequestHomePage(context).getParams()), JsonObject.class).getAsJsonObject("od");
        assertEquals("a1b2c3", form.get("deviceId").getAsString());
        assertEquals("token-1", form.get("deviceToken").getAsString());
        assertEquals(context.getPackageName(), form.get("packageId").getAsString());
        assertEquals(456, form.get("mcc").getAsInt());
        assertEquals(6, form.get("mnc").getAsInt());
        assertEquals("KH", form.getAsJsonObject("countryCode").get("code").getAsString());

        // A home already loaded: only the token is sent.
        com.jalnorex.karaoke.debug.base.MyApplication.setHome(new Home());
        try {
            RegisterTokenIntentService.register(context, new CompositeDisposable());
            // The loop gives up after 20 seconds without failing. The final assertFalse then
            // reports a flag that never cleared.
            long end = System.currentTimeMillis() + 20_000;
            while (settingApp.isOnNewToken() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop();
            // The static home is reset even on failure, so later tests do not start with a home
            // loaded.
            com.jalnorex.karaoke.debug.base.MyApplication.setHome(null);
        }
        // Cleared only by the server's successful reply.
        assertFalse(settingApp.isOnNewToken());
    }
}
