/*
 * Builds a BigBannerController in a bare activity with a configuration that turns banners on or
 * off. It then lets the main looper run until the listener reaches StartApp or fifty seconds pass.
 * An anonymous subclass records the listener's type each time the controller falls back to
 * Facebook or to StartApp, that is, the network that has just failed. With banners on, the record
 * must read AdMob then Facebook; with them off, nothing loads and the container is left as it was.
 */
package brameno.library.ad.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brameno.library.ad.model.AdConfigure;
import brameno.library.ad.util.AdConstant.AdType;
import brameno.library.base.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The big banner of the download dialog, with no ad network reachable: each network's load fails
 * through its SDK's callbacks and the shared listener moves on to the next.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BannerControllerTest {

    /**
     * The %s takes true or false for showAdTypeBanner; Gson's lenient reading accepts the
     * single-quoted names and values.
     */
    private static final String CONFIG = "{'showAdTypeBanner':%s,"
        + "'admob':{'admobAppId':'ca-app-pub-3940256099942544~3347511713',"
        + "'bannerId':'ca-app-pub-3940256099942544/6300978111'},"
        + "'facebook':{'bannerId':'IMG_16_9_APP_INSTALL#1111111111_2222222222',"
        + "'nativeId':'IMG_16_9_APP_INSTALL#1111111111_3333333333'},"
        + "'startApp':{'startAppId':'200000000'}}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    /**
     * Filled by the overrides below in call order; a fresh list for each test, as JUnit builds a
     * new instance per test.
     */
    private final List<AdType> fallbacks = new ArrayList<>();

    private BannerController show(boolean banners) {
        // The test application is a plain Application, so the context the library reads is set
        // here by hand.
        MyApplication.appContext = activity.getApplicationContext();
        // Attaches the container, so the banner views added to it are part of a window.
        activity.setContentView(container);
        AdConfigure configure = new Gson().fromJson(String.format(CONFIG, banners), AdConfigure.class);
        BannerController controller = new BigBannerController(activity, container, configure) {
            @Override
            protected void initFacebookAd() {
                // Read before super runs, so the type is still the network that failed: AdMob when
                // Facebook is tried.
                fallbacks.add(adListener.getType());
                super.initFacebookAd();
            }

            @Override
            protected void initStartAppAd() {
                fallbacks.add(adListener.getType());
                super.initStartAppAd();
            }
        };
        // Stops as soon as the chain reaches StartApp; with banners off the type stays Unknown and
        // the loop runs all fifty looper seconds.
        for (int i = 0; i < 50 && controller.adListener.getType() != AdType.StartApp; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return controller;
    }

    @Test
    public void noNetworkFillsAndTheChainEndsAtStartApp() {
        BannerController controller = show(true);

        assertEquals(Arrays.asList(AdType.AdMob, AdType.Facebook), fallbacks);
        assertEquals(AdType.StartApp, controller.adListener.getType());
        assertFalse(controller.isAdReady());
        // Only the StartApp banner view was ever added; each failure hid the container.
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void bannersDisabledLoadNothing() {
        BannerController controller = show(false);

        // Disabled banners never fall back, so neither override ran.
        assertEquals(0, fallbacks.size());
        assertEquals(AdType.Unknown, controller.adListener.getType());
        assertEquals(0, container.getChildCount());
        // Nothing failed, so nothing hid the container.
        assertEquals(View.VISIBLE, container.getVisibility());
    }
}
