/*
 * Runs the main screen's ad places against the ads-on configuration with Robolectric, where no ad
 * network can load. setUp creates the providers, stores the configuration in the app's settings
 * and only then builds MainActivity, so each test starts from a screen that has read ads on. Each
 * test then moves the main looper's clock far enough for every controller to try each network in
 * turn. It checks what the places show and that the screen stays up.
 */
package brameno.library.ad.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.jalnorex.karaoke.debug.AppHost;
import com.jalnorex.karaoke.debug.ui.activities.MainActivity;
import com.jalnorex.karaoke.debug.ui.activities.RecordingGateTest;
import com.jalnorex.karaoke.debug.ui.fragments.RequestSongDialogFragment;

import java.time.Duration;

import brameno.library.R;
import brameno.library.ad.model.AdConfigure;
import brameno.library.ad.util.AdConstant.AdType;
import brameno.library.base.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad places of the main screen with ads on and no ad network reachable: each controller
 * runs its chain of networks to its end, and the screen goes on. (The big banner's chain is in
 * BannerControllerTest and RecordingGateTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class AdPlacesTest {

    /**
     * Built anew for each test, after the configuration is stored.
     */
    private MainActivity main;
    /**
     * The same configuration object the settings hold, handed to the controllers that the tests
     * create themselves.
     */
    private AdConfigure configure;

    @Before
    public void setUp() throws Exception {
        // Clears what earlier tests left in static state and creates the manifest's providers,
        // which the app needs before its activity runs.
        AppHost.createProviders();
        configure = new Gson().fromJson(RecordingGateTest.ADS_ON, AdConfigure.class);
        MyApplication.getSettingApp().setAdConfigure(configure);
        // Built last, so its setup sees the configuration stored just above.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void waitSeconds(int seconds) {
        // Moves the looper's clock on by that many seconds and runs every task due within them; no
        // real time passes, so a 50-second wait costs little.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void bannerOfTheBottomSheetFallsThroughToStartAppAndHides() {
        RequestSongDialogFragment.showDialog(main.getSupportFragmentManager());
        // Runs the pending fragment transaction so that the sheet can be found by its tag below.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("RequestSongDialogFragment");
        FrameLayout place = sheet.getView().findViewById(R.id.layoutAd);
        // Fifty seconds leave room for each network of the chain to fail in turn.
        waitSeconds(50);

        // Only the last network's banner (StartApp's) was ever added; its failure hid the place.
        assertEquals(1, place.getChildCount());
        assertEquals(View.GONE, place.getVisibility());
        // The failed ads hide only their place; the sheet itself stays open.
        assertTrue(sheet.getDialog().isShowing());
    }

    @Test
    public void nativeAdsOfTheDrawerHideTheirPlaces() {
        View place1 = main.findViewById(R.id.layoutAd_1);
        View place2 = main.findViewById(R.id.layoutAd_2);
        // Both drawer places get their ads scheduled directly, as the drawer would do.
        LayoutAdController.scheduleAds(main, configure, place1, place2);
        waitSeconds(30);

        assertEquals(View.GONE, place1.getVisibility());
        assertEquals(View.GONE, place2.getVisibility());
        // A failed native ad neither closes nor crashes the screen.
        assertFalse(main.isFinishing());
    }

    @Test
    public void interstitialEndsAtStartAppAndRewardVideoAtAdMobWithNothingToShow() {
        InterstitialController interstitial = InterstitialController.create(main, configure, true);
        RewardVideoController video = RewardVideoController.create(main, configure, true);
        waitSeconds(50);

        // The interstitial's listener ends on StartApp, the last network it tries, while the
        // video's stays on AdMob.
        assertEquals(AdType.StartApp, interstitial.adListener.getType());
        assertFalse(interstitial.isAdReady());
        // Saving state, pausing, resuming and destroying with no ad loaded must all go through
        // without an exception.
        interstitial.saveState(new Bundle());
        assertEquals(AdType.AdMob, video.adListener.getType());
        assertFalse(video.isAdReady());
        video.pauseRewardVideo();
        video.resumeRewardVideo();
        video.destroyRewardVideo();
        assertFalse(main.isFinishing());
    }
}
