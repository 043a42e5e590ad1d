package com.jalnorex.karaoke.debug.ui.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalnorex.karaoke.debug.AppHost;
import com.jalnorex.karaoke.debug.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.KaraokeServer;

/** The launch job: the launcher activity, Start, the home data, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private KaraokeServer server;
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startOpensTheMainScreen() throws Exception {
        Activity splash = host.launch();
        splash.findViewById(R.id.btnStart).performClick();
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity, 30_000));
    }
}
