package com.jalnorex.karaoke.debug;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.provider.Settings;

import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The part of Android's host that Robolectric leaves to its caller, for the start and the job
 * tests: the manifest's content providers (Firebase's and WorkManager's start-up), the services and
 * activities that the app starts, and a main looper that runs in real time while the app's threads
 * and the server work.
 */
public final class AppHost {

    private final List<Activity> activities = new ArrayList<>();

    public static void createProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // each test is a fresh process: what an earlier one left in static fields goes
        FirebaseApp.clearInstancesForTest();
        clear(WorkManagerImpl.class, "sDelegatedInstance");
        clear(WorkManagerImpl.class, "sDefaultInstance");
        clear(brameno.library.base.MyApplication.class, "settingApp");
        clear(com.jalnorex.karaoke.debug.base.MyApplication.class, "home");
        clear(com.jalnorex.karaoke.debug.base.MyApplication.class, "databasePreference");
        // a device has its ANDROID_ID from its first boot
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e0f00d");
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name)
                    .asSubclass(ContentProvider.class)).create(provider);
        }
    }

    private static void clear(Class<?> type, String staticField) throws Exception {
        Field field = type.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Starts the launcher activity that the manifest names. */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Activity launch(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        activities.add(activity);
        return activity;
    }

    /** The activity on top: the last one started that has not finished. */
    public Activity top() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /**
     * Runs the main looper until done says so or the time is up, running each service and
     * starting each activity that the app starts meanwhile. Returns whether done came true.
     */
    public boolean runUntil(BooleanSupplier done, long millis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (long end = System.currentTimeMillis() + millis; ; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent service = shadowOf(app).getNextStartedService();
            Intent activity = shadowOf(app).getNextStartedActivity();
            if (service != null) {
                runService(service);
            } else if (activity != null && activity.getComponent() != null) {
                launch(activity);
            } else if (done.getAsBoolean()) {
                return true;
            } else if (System.currentTimeMillis() > end) {
                return false;
            } else {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        }
    }

    private static void runService(Intent intent) throws Exception {
        Class<? extends Service> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Service.class);
        if (IntentService.class.isAssignableFrom(type)) {
            Robolectric.buildIntentService(type.asSubclass(IntentService.class), intent).create()
                    .handleIntent().destroy();
        } else {
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        }
    }
}
