/*
 * Abstract application base that, at process start, sets up networking, crash reporting, image
 * loading, Facebook, downloads, logging, analytics and icon fonts, plus debug inspection in debug
 * builds, and then hands over to the subclass through initApp. The subclass supplies the base URL,
 * the font type and a Realm config builder. onCreate stores the instance in the static appContext,
 * which the lazy static getters for the location manager and the settings rely on later.
 */
package brameno.library.base;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.TimingLogger;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.stetho.Stetho;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.Iconics;
import com.uphyca.stetho_realm.RealmInspectorModulesProvider;

import io.fabric.sdk.android.Fabric;
import io.realm.RealmConfiguration;

import brameno.library.BuildConfig;
import brameno.library.listener.MyLocationListener;
import brameno.library.model.SettingApp;
import brameno.library.network.base.BaseNetwork;
import brameno.library.network.base.ConstNetwork;
import brameno.library.utils.FacebookUtils;
import brameno.library.utils.TimingLoggerUtil;
import brameno.library.widget.helper.TextViewHelper;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

public abstract class MyApplication extends MultiDexApplication {

    /**
     * Set to the application instance in onCreate and null until then, so getLocationManager and
     * getSettingApp must not run earlier.
     */
    public static Context appContext;

    /**
     * Starts as EN and is replaced by getFontType() during onCreate.
     */
    public static BaseFontType fontType = BaseFontType.EN;

    private static Gson gson = null;
    private static MyLocationListener locationListener;
    private static LocationManager locationManager;
    private static SettingApp settingApp;

    /**
     * Shared Gson that skips Realm and Drawable fields
     */
    public static Gson getGson() {
        // Built on the first call and cached for later calls.
        if (gson == null) {
            gson = new GsonBuilder()
                .setExclusionStrategies(new ExcludeRealmDrawableStrategy()).create();
        }
        return gson;
    }

    public static MyLocationListener getLocationListener() {
        if (locationListener == null) {
            locationListener = new MyLocationListener();
        }
        return locationListener;
    }

    public static LocationManager getLocationManager() {
        if (locationManager == null) {
            // Asks the application context for the system location service and caches the result
            // in the static field.
            locationManager = (LocationManager) appContext
                .getApplicationContext().getSystemService(
                    Context.LOCATION_SERVICE);
        }
        return locationManager;
    }

    public static SettingApp getSettingApp() {
        if (settingApp == null) {
            // Loaded once through SettingApp.load(appContext) and cached; later calls return the
            // same object without reloading it.
            settingApp = SettingApp.load(appContext);
        }

        return settingApp;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before any other setup, so the static getters have a context from here on.
        appContext = this;

        // Each addSplit below records the time since the previous split under its label. dumpToLog
        // writes them all after task 10, so Stetho, TextViewHelper and initApp are not measured.
        TimingLogger timings = TimingLoggerUtil.create("onCreate");

        timings.addSplit("task 0");

        if (BuildConfig.DEBUG) {
            // Log full HTTP bodies in debug builds
            HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BODY);
            BaseNetwork.setLoggingInterceptor(loggingInterceptor);
        }

        timings.addSplit("task 1");

        // TextUtils.isEmpty treats null as empty, so a null or empty base URL stops startup with a
        // RuntimeException before any SDK is initialised. getBaseUrl is called again below, so it
        // should return the same value each time.
        if (TextUtils.isEmpty(getBaseUrl())) {
            throw new RuntimeException(
                "Required set base Url in MyApplication - BuildConfig.BASE_URL");
        }
        ConstNetwork.baseUrl = getBaseUrl();

        fontType = getFontType();

        timings.addSplit("task 2");

        // Crashlytics is registered, but its core is disabled in debug builds, so only release
        // builds report crashes.
        Fabric.with(this, new Crashlytics.Builder().core(
            new CrashlyticsCore.Builder().disabled(BuildConfig.DEBUG)
                .build()).build(), new Answers());

        timings.addSplit("task 3");

        Fresco.initialize(this);

        timings.addSplit("task 4");

        AppEventsLogger.activateApp(this);

        timings.addSplit("task 5");

        FacebookUtils.setLanguage(getApplicationContext(), "en");
        FacebookUtils.init(getApplicationContext());

        timings.addSplit("task 6");

        // Read and connect timeouts are 30,000 ms, and the downloader's database is enabled.
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
            .setReadTimeout(30_000)
            .setConnectTimeout(30_000)
            .setDatabaseEnabled(true)
            .build();
        PRDownloader.initialize(getApplicationContext(), config);

        timings.addSplit("task 7");

        // Release builds plant a tree that discards every message, so Timber calls log nothing
        // outside debug builds.
        if (BuildConfig.DEBUG) {
            Timber.plant(new Timber.DebugTree());
        } else {
            Timber.plant(new SilentTimberTree());
        }

        timings.addSplit("task 8");

        //init firebase
        FirebaseAnalytics.getInstance(this);

        timings.addSplit("task 9");

        Iconics.init(getApplicationContext());
        Iconics.registerFont(new GoogleMaterial());

        timings.addSplit("task 10");

        timings.dumpToLog();

        // Stetho with the Realm inspector starts only in debug builds, after the timings have been
        // dumped.
        if (BuildConfig.DEBUG) {
            Stetho.initialize(
                Stetho.newInitializerBuilder(this)
                    .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                    .enableWebKitInspector(RealmInspectorModulesProvider.builder(this)
                        .build()
                    )
                    .build());
        }
        TextViewHelper.init();

        // Runs last, after the libraries above are initialised and appContext is set, so subclass
        // setup can use them.
        initApp();
    }

    /**
     * Base url of the network API
     */
    public abstract String getBaseUrl();

    /**
     * Font type used by the app
     */
    public abstract BaseFontType getFontType();

    /**
     * Init your Application here
     */
    public abstract void initApp();


    public abstract RealmConfiguration.Builder getRealmConfigBuilder();

    /**
     * Logging tree whose log method ignores the priority, tag, message and throwable, so nothing
     * is written.
     */
    private static class SilentTimberTree extends Timber.Tree {

        @Override
        protected void log(int priority, String tag, String message,
            Throwable t) {

        }
    }
}
