/*
 * Plays the parts of the Android host that Robolectric leaves out, so the start and job tests can
 * run the whole app. The static methods start a KaraokeServer, reset static state of Firebase,
 * WorkManager, EventBus and the app, and create every content provider the manifest declares. An
 * instance keeps the app's activities as a stack: launch pauses the top one and builds the new
 * one, and settle destroys finished ones and resumes whatever is uncovered. runUntil moves the
 * main looper on in small steps while running the services and activities the app starts.
 * MediaScanner answers media scans.
 */
package com.jalnorex.karaoke.debug;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.core.content.FileProvider;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;
import com.jalnorex.karaoke.debug.ui.activities.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import brameno.library.network.base.ConstNetwork;
import server.KaraokeServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The part of Android's host that Robolectric leaves to its caller, for the start and the job
 * tests: the manifest's content providers (Firebase's and WorkManager's start-up), the services and
 * activities that the app starts, and a main looper that runs in real time while the app's threads
 * and the server work.
 */
public final class AppHost {

    /** The app's activities in the order started, the last on top; resumed is the one on top. */
    private final List<ActivityController<?>> activities = new ArrayList<>();
    /**
     * Null when no activity is resumed, for instance after the top one finished and before settle
     * resumes the next.
     */
    private ActivityController<?> resumed;

    /** The intents the app started that name no activity of its own (shares, links, other apps), in order. */
    public final List<Intent> leaving = new ArrayList<>();

    /** The server stand-in on a free loopback port, the app pointed at it, the providers created. */
    public static KaraokeServer startServer() throws Exception {
        KaraokeServer server = new KaraokeServer();
        // Port 0 lets the system choose a free port.
        server.start(0);
        // Set before the providers are created, so anything they start already talks to this
        // server.
        ConstNetwork.baseUrl = server.getBaseUrl();
        createProviders();
        return server;
    }

    public static void createProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // each test is a fresh process: what an earlier one left in static fields goes
        FirebaseApp.clearInstancesForTest();
        // Both WorkManager singletons go, so its provider can create a new one for this test's
        // application.
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null); // no subscribers left from an earlier test
        ReflectionHelpers.setStaticField(brameno.library.base.MyApplication.class, "settingApp", null);
        ReflectionHelpers.setStaticField(com.jalnorex.karaoke.debug.base.MyApplication.class, "home", null);
        ReflectionHelpers.setStaticField(com.jalnorex.karaoke.debug.base.MyApplication.class, "databasePreference", null);
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>()); // roots of an earlier test's folders
        // a device has its ANDROID_ID from its first boot
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e0f00d");
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // create(provider) runs the provider's onCreate with its manifest info, as the system
            // does when the process starts.
            Robolectric.buildContentProvider(Class.forName(provider.name)
                    .asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** Starts the launcher activity that the manifest names. */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent names the launcher activity's component, which launch(Intent) needs.
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Starts the activity as Android does: the one on top is paused, the new one created, started
     * and resumed, then the covered one stopped; NEW_TASK with CLEAR_TASK finishes the task's others.
     */
    public Activity launch(Intent intent) throws Exception {
        // Both flags must be present; NEW_TASK alone keeps the other activities.
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        if ((intent.getFlags() & clearTask) == clearTask) {
            // Only marked finishing here; settle below destroys them once the new one is up.
            activities.forEach(controller -> controller.get().finish());
        }
        ActivityController<?> covered = resumed;
        if (covered != null) {
            // The covered activity is paused before the new one is created and stopped only after
            // it is resumed, the order Android uses.
            covered.pause();
        }
        // setup runs create, start and resume and lays the views out; the intent must name a
        // component, or this throws.
        resumed = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
        activities.add(resumed);
        if (covered != null) {
            covered.stop();
        }
        // Removes the activities finished by CLEAR_TASK or during the new one's setup.
        settle();
        return resumed.get();
    }

    /**
     * Finished activities are paused (the resumed one), stopped and destroyed; the one uncovered
     * on top is started and resumed again.
     */
    private void settle() {
        for (Iterator<ActivityController<?>> it = activities.iterator(); it.hasNext(); ) {
            ActivityController<?> controller = it.next();
            if (controller.get().isFinishing()) {
                // The resumed one must be paused and stopped before it is destroyed; the others
                // were already stopped when covered.
                if (controller == resumed) {
                    controller.pause().stop();
                    resumed = null;
                }
                controller.destroy();
                it.remove();
            }
        }
        if (resumed == null && !activities.isEmpty()) {
            // For example, with A under B and B finishing, B is destroyed and A, stopped since B
            // covered it, is restarted and resumed.
            resumed = activities.get(activities.size() - 1).restart().resume();
        }
    }

    /** A user's start: the launcher activity, a tap on Start, then the main screen (and also). */
    public MainActivity pressStart(BooleanSupplier also) throws Exception {
        // Sixty seconds of real time for the main screen to come up and for also to hold.
        launch().findViewById(R.id.btnStart).performClick();
        Assert.assertTrue("no main screen", runUntil(() -> top() instanceof MainActivity && also.getAsBoolean(), 60_000));
        return (MainActivity) top();
    }

    /** The activity on top: the last one started that has not finished. */
    public Activity top() {
        // Searches from the end, skipping activities that finished but have not been settled yet;
        // null if none is left.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).get().isFinishing()) {
                return activities.get(i).get();
            }
        }
        return null;
    }

    /**
     * Runs the main looper until done says so or the time is up, running each service and
     * starting each activity that the app starts meanwhile (keeping those that leave it in
     * leaving). Returns whether done came true.
     */
    public boolean runUntil(BooleanSupplier done, long millis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Frames come as the clock moves on, so that running animations do not run it ahead.
        ShadowChoreographer.setPaused(true);
        for (long end = System.currentTimeMillis() + millis; ; ) {
            // the clock moves a frame on each turn, so that views lay out before done is asked
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            settle();
            // At most one service and one activity are taken per turn; the rest wait for the
            // following turns.
            Intent service = shadowOf(app).getNextStartedService();
            Intent activity = shadowOf(app).getNextStartedActivity();
            if (service != null) {
                runService(service);
            }
            // Only an intent naming a component in this app's package is launched here; implicit
            // intents and those for other packages go to leaving.
            if (activity != null && activity.getComponent() != null
                    && app.getPackageName().equals(activity.getComponent().getPackageName())) {
                launch(activity);
            } else if (activity != null) {
                leaving.add(activity);
            }
            // done and the deadline are checked only on a turn with nothing started, so started
            // work is handled first; the deadline is wall-clock time.
            if (service == null && activity == null) {
                if (done.getAsBoolean()) {
                    return true;
                } else if (System.currentTimeMillis() > end) {
                    return false;
                }
                // Real time for the app's own threads and the server to move on.
                Thread.sleep(20);
            }
        }
    }

    /**
     * The media scanner's answer, which Robolectric does not give: each scanned file gets a content
     * uri of the external media store (its id the file's place in scanned, from 1), given to the
     * caller's listener on the main thread (robolectric.properties names this shadow).
     */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        /**
         * Never cleared in this class, so ids count on from whatever the list already holds.
         */
        public static final List<String> scanned = new ArrayList<>();

        @Implementation
        protected static void scanFile(android.content.Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                scanned.add(path);
                // The id is the list size after the add: the first path scanned gets id 1, the
                // next 2.
                Uri uri = MediaStore.Files.getContentUri("external", scanned.size());
                if (callback != null) {
                    // Posted, so the listener runs on the main thread at the next idle and not
                    // inside scanFile.
                    new Handler(Looper.getMainLooper()).post(() -> callback.onScanCompleted(path, uri));
                }
            }
        }
    }

    /**
     * The intent must name the service's component.
     */
    private static void runService(Intent intent) throws Exception {
        Class<? extends Service> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Service.class);
        if (IntentService.class.isAssignableFrom(type)) {
            // An IntentService handles its intent on the calling thread here and is destroyed
            // afterwards.
            Robolectric.buildIntentService(type.asSubclass(IntentService.class), intent).create()
                    .handleIntent().destroy();
        } else {
            // Any other service gets one start command, with flags 0 and start id 1, and is left
            // running.
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        }
    }
}
