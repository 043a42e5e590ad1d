/*
 * A Robolectric test of the ad gate that RecordingActivity.start applies before recording. The
 * test gives the active network internet capability, starts the main screen, then swaps in the
 * ADS_ON ad configuration. A first start call must show the sponsored dialog instead of starting
 * an activity. Its banner must hide once the ad chain fails to fill, while the dialog stays up.
 * After MyAdListener.handleClick records a click, a second start call must launch
 * RecordingActivity with its RecordingFragment.
 */
package com.jalnorex.karaoke.debug.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.jalnorex.karaoke.debug.AppHost;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.ui.fragments.RecordingFragment;

import java.time.Duration;

import brameno.library.R;
import brameno.library.ad.model.AdConfigure;
import brameno.library.ad.util.AdConstant.AdCategory;
import brameno.library.ad.util.AdConstant.AdType;
import brameno.library.ad.util.MyAdListener;
import brameno.library.base.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import server.KaraokeServer;

/**
 * The daily ad gate before recording (RecordingActivity.start): online, with ads on and no ad
 * clicked today, the sponsored dialog shows instead of the recording screen; once an ad's click
 * has gone through the code's click handling, recording opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingGateTest {

    /** An ad configuration as the home data gives it, with ads on. */
    public static final String ADS_ON = "{'showAdTypeDialog':true,'showAdTypeBanner':true,'showAdInDialog':true,"
            + "'showAdTypeInterstitial':true,'showAdTypeVideo':true,"
            + "'messageForceClick':'Tap an ad to open the recorder today',"
            + "'admob':{'admobAppId':'ca-app-pub-3940256099942544~3347511713',"
            + "'bannerId':'ca-app-pub-3940256099942544/6300978111',"
            + "'interstitialId':'ca-app-pub-3940256099942544/1033173712',"
            + "'rewardedVideoId':'ca-app-pub-3940256099942544/5224354917'},"
            + "'facebook':{'bannerId':'IMG_16_9_APP_INSTALL#1111111111_2222222222',"
            + "'interstitialId':'IMG_16_9_APP_INSTALL#1111111111_4444444444',"
            + "'nativeId':'IMG_16_9_APP_INSTALL#1111111111_3333333333'},"
            + "'startApp':{'startAppId':'200000000'}}";

    /**
     * A new AppHost per test instance.
     */
    private final AppHost host = new AppHost();
    private KaraokeServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void staleDayShowsTheAdDialogUntilAnAdIsClicked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = AppHost.startServer();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The gate applies only online, so the active network gets the internet capability first.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        MainActivity main = host.pressStart(() -> true);
        // Set after the main screen is up, so it replaces the ad configuration loaded with the
        // home data.
        MyApplication.getSettingApp().setAdConfigure(new Gson().fromJson(ADS_ON, AdConfigure.class));
        Song song = new Gson().fromJson("{'id':2,'title':'Moonlight Road','url':'song-2.mp4'}", Song.class);

        RecordingActivity.start(main, song);
        // No activity started: the gate held the recording screen back.
        assertNull(shadowOf(app).getNextStartedActivity());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.sponsored), dialog.getTitleView().getText().toString());
        // Its big banner: no network fills, the chain ends with the place hidden, the dialog up.
        View banner = dialog.getCustomView().findViewById(R.id.layoutBanner);
        // Thirty seconds of looper time let every ad network in the chain fail to fill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(dialog.isShowing());

        // An ad's click, as its SDK reports it to the listener that every ad place uses.
        new MyAdListener().handleClick(main, AdType.AdMob, AdCategory.Banner);
        // The second call passes the gate and starts the recording screen.
        RecordingActivity.start(main, song);
        Intent recording = shadowOf(app).getNextStartedActivity();
        assertEquals(RecordingActivity.class.getName(), recording.getComponent().getClassName());
        // The captured intent is launched, since the shadow application only records it.
        RecordingActivity screen = (RecordingActivity) host.launch(recording);
        shadowOf(Looper.getMainLooper()).idle();
        // The recording screen holds its fragment under the "HOME_FRAGMENT" tag.
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("HOME_FRAGMENT") instanceof RecordingFragment);
        // the screen's preparation would answer in a later test
        FFmpeg.getInstance(app).killRunningProcesses();
    }
}
