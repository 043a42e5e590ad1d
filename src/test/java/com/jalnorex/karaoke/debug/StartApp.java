package com.jalnorex.karaoke.debug;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

import io.realm.Realm;
import server.KaraokeServer;

/**
 * The app's start (README: mvn -Pstart test): Robolectric, as the host, creates the Application that
 * the manifest names and starts the launcher activity, against the server stand-in on a free
 * loopback port. It runs the main looper for a few seconds, going on to each activity and service
 * the app starts, and draws what the screen shows to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static KaraokeServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Sends android.util.Log output to standard output, so it shows in the build log.
        ShadowLog.stream = System.out;
        // MyApplication's start-up timings log at VERBOSE under MyApp
        ShadowLog.setLoggable("MyApp", Log.VERBOSE);
        server = new KaraokeServer();
        // Port 0 lets the operating system pick a free port; getBaseUrl reports the one chosen.
        server.start(0);
        System.setProperty("karaoke.baseUrl", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // Opening the default Realm fails unless a default configuration has already been set;
        // closing it right away releases the reference just taken.
        Realm.getDefaultInstance().close(); // configured by MyApplication.initApp
        System.out.println("Application " + RuntimeEnvironment.getApplication().getClass().getName()
                + " created; its Realm opens");
        AppHost.createProviders();
        AppHost host = new AppHost();
        host.launch();
        // Long.getLong falls back to 6 when the property is absent or not a number.
        long seconds = Long.getLong("start.seconds", 6);
        String tap = System.getProperty("start.tap", "");
        if (!tap.isEmpty()) {
            // a user's tap on the view of that id name (for example btnStart), a second after launch
            host.runUntil(() -> false, 1000);
            Activity shown = host.top();
            // An unknown id name gives identifier 0 and no view, so the click then fails with a
            // NullPointerException.
            shown.findViewById(shown.getResources().getIdentifier(tap, "id", shown.getPackageName()))
                    .performClick();
        }
        // Again runs the full time, since the stop condition never becomes true.
        host.runUntil(() -> false, seconds * 1000);
        Activity activity = host.top();
        View view = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has not been laid out and its width or height is
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File png = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("On screen: " + activity.getClass().getName() + "; picture: " + png);
    }
}
