/*
 * Goes through the launch as a user does: the launcher activity, a press on Start, the home
 * request and the main screen with its song lists. AppHost runs the activities and idles the
 * looper while polling, and setUp has it create its providers before each test. The server starts
 * only when a test asks for it, and serverUp records that so tearDown stops only a server that was
 * started.
 */
package com.jalnorex.karaoke.debug.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnorex.karaoke.debug.AppHost;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.dao.HomeDAO;
import com.jalnorex.karaoke.debug.network.model.Home;
import com.jalnorex.karaoke.debug.services.HomeIntentService;

import brameno.library.model.SettingApp;
import brameno.library.network.base.ConstNetwork;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.KaraokeServer;

/** The launch job: the launcher activity, Start, the home data, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final KaraokeServer server = new KaraokeServer();
    /**
     * False until startServer runs, so the test that never reaches a server leaves nothing to
     * stop.
     */
    private boolean serverUp;
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        AppHost.createProviders();
    }

    @After
    public void tearDown() {
        if (serverUp) {
            server.stop();
        }
    }

    private void startServer() throws Exception {
        server.start(0);
        serverUp = true;
        // The base URL is set after start, because the port is only known once the server runs.
        ConstNetwork.baseUrl = server.getBaseUrl();
    }

    @Test
    public void startLoadsTheHomeAndOpensTheMainScreenWithTheCatalogue() throws Exception {
        startServer();
        // a token that Firebase gave and the server has not yet taken
        SettingApp settingApp = brameno.library.base.MyApplication.getSettingApp();
        settingApp.setDeviceToken("launch-token");
        // Marks the token as not yet taken by the server. The Start condition below waits for this
        // flag to clear.
        settingApp.setOnNewToken(true);

        // Start is finished only when the server has accepted the token and at least one song row
        // is on screen.
        host.pressStart(() -> !settingApp.isOnNewToken() && songRows(host.top()) > 0);
        Home home = HomeDAO.loadHome(host.top());
        // The stored database version matches the home's dbName, so the announced catalogue was
        // imported.
        assertEquals(home.getApp().getDbName(), MyApplication.getDatabasePreference().getDatabaseVersion());

        // a later home load: the finished splash opens no second main screen
        Activity main = host.top();
        // A second home load is started from the main screen itself.
        HomeIntentService.start(main);
        // The condition is never true, so this simply runs the app for 3 seconds, and its result
        // is ignored.
        host.runUntil(() -> false, 3_000);
        assertSame(main, host.top());
        // The same main screen is still on top and is not finishing.
        assertFalse(main.isFinishing());
    }

    @Test
    public void failedRequestShowsTheErrorAndStartWorksOnceTheServerIsUp() throws Exception {
        // A loopback address where this test started no server, so the first request fails.
        ConstNetwork.baseUrl = "http://127.0.0.1:9/";
        // launch() only opens the launcher activity. Start is pressed by hand so that the error
        // can be seen.
        Activity splash = host.launch();
        splash.findViewById(R.id.btnStart).performClick();

        TextView error = splash.findViewById(R.id.txtError);
        assertTrue(host.runUntil(() -> error.getVisibility() == View.VISIBLE, 30_000));
        assertEquals(splash.getString(R.string.request_error), error.getText().toString());
        // After the error the terms button is still enabled.
        assertTrue(splash.findViewById(R.id.btnTermsService).isEnabled());

        startServer();
        // A second press works once the server is up, so the splash screen can be retried without
        // relaunching.
        splash.findViewById(R.id.btnStart).performClick();
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity, 30_000));
    }

    /** The rows of the song lists on the screen. */
    private static int songRows(Activity activity) {
        // Counts over the whole window's view tree, whichever fragments hold the lists.
        return count(activity.getWindow().getDecorView());
    }

    private static int count(View view) {
        // Adds the adapter's item count for each RecyclerView and recurses into children, so lists
        // of 3 and 5 items give 8, footer rows included.
        int rows = view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                ? ((RecyclerView) view).getAdapter().getItemCount() : 0;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                rows += count(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        return rows;
    }
}
