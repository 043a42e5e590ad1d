/*
 * Registers two fixed device hashes as Facebook test devices; the banner, interstitial and native
 * classes each call it before loading.
 */
package brameno.library.ad.facebook;

import com.facebook.ads.AdSettings;

public class FacebookAdSetting {

	public static void addTestDevices() {
		AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH_1");
		AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH_2");
	}
}
