/*
 * Application class that prepares state for the whole process. onCreate configures the download
 * library and creates the song folders. initApp sets up the default Realm database from
 * getRealmConfigBuilder. Two lazy static caches hold the database preferences and the Home data,
 * and getHome and setHome are synchronized on the class. Release builds encrypt the database and
 * name its file after the package. Debug builds keep the default name and attach the Realm
 * inspector.
 */
package com.jalnorex.karaoke.debug.base;

import android.os.Environment;

import com.jalnorex.karaoke.debug.dao.HomeDAO;
import com.jalnorex.karaoke.debug.dao.model.DatabasePreference;
import com.jalnorex.karaoke.debug.dao.realm.MyMigration;
import com.jalnorex.karaoke.debug.dao.realm.MySchemaModule;
import com.jalnorex.karaoke.debug.network.model.Home;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.uphyca.stetho_realm.RealmInspectorModulesProvider;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.log.RealmLog;

import java.io.File;
import java.util.regex.Pattern;

import brameno.library.BuildConfig;
import brameno.library.base.BaseFontType;

import zlc.season.rxdownload3.core.DownloadConfig;
import zlc.season.rxdownload3.extension.ApkInstallExtension;
import zlc.season.rxdownload3.extension.ApkOpenExtension;

public class MyApplication extends brameno.library.base.MyApplication {

  /**
   * Dir path for the main media
   */
  private static final String khmerMediaDir = Environment.getExternalStoragePublicDirectory(
      Environment.DIRECTORY_MUSIC) + File.separator + "KhmerMedia" + File.separator;
  private static DatabasePreference databasePreference = null;
  private static Home home = null;
  private static String cachedString = null;

  public static synchronized void setHome(Home home) {
    MyApplication.home = home;
  }

  public static DatabasePreference getDatabasePreference() {
    // Loads from appContext on the first call and returns the cached object afterwards.
    if (databasePreference == null) {
      databasePreference = DatabasePreference.load(appContext);
    }
    return databasePreference;
  }

  public static synchronized Home getHome() {
    // Whatever HomeDAO.loadHome returns is cached. A null result means the next call loads again.
    if (home == null) {
      home = HomeDAO.loadHome(appContext);
    }
    return home;
  }

  /**
   * mkdirs creates missing parents and leaves existing folders alone, so repeated calls do no
   * harm.
   */
  public static void createSongDirectories() {
    Song.rootDirectory.mkdirs();
    new File(Song.tmpDirectory).mkdirs();
    new File(Song.appVideoDirectory).mkdirs();
    new File(Song.userVideoDirectory).mkdirs();
  }

  @Override
  public BaseFontType getFontType() {
    return BaseFontType.KH;
  }

  @Override
  public void initApp() {
    Realm.init(this);
    RealmConfiguration.Builder config = getRealmConfigBuilder();
    if (!BuildConfig.DEBUG_MODE) {
      // Release builds encrypt the database with the key from the shared settings.
      config.encryptionKey(brameno.library.base.MyApplication.getSettingApp().getRealmKey());
    }
    // Must follow Realm.init, and it fixes the configuration used by every default Realm instance.
    Realm.setDefaultConfiguration(config.build());
    if (BuildConfig.DEBUG_MODE) {
      RealmLog.setLevel(5);
      RealmInspectorModulesProvider.builder(this)
          .withFolder(getCacheDir())
          .withMetaTables()
          .withDescendingOrder()
          .withLimit(1000L)
          .databaseNamePattern(Pattern.compile(".+\\.realm"))
          .build();
    }
  }

  @Override
  public RealmConfiguration.Builder getRealmConfigBuilder() {
    // Realm runs MyMigration when stored data has an older schema version than
    // MyMigration.schemaVersion.
    RealmConfiguration.Builder builder = new RealmConfiguration
        .Builder()
        .schemaVersion(MyMigration.schemaVersion)
        .modules(new MySchemaModule())
        .migration(new MyMigration());
    if (!BuildConfig.DEBUG_MODE) {
      // Without a name, debug builds use Realm's default file name.
      builder.name(getPackageName());
    }
    return builder;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Enables the download database and notifications, plus the APK install and open extensions.
    DownloadConfig.Builder builder = DownloadConfig.Builder.Companion.create(this)
        .enableDb(true)
        .setDebug(BuildConfig.DEBUG_MODE)
        .enableNotification(true)
        .addExtension(ApkInstallExtension.class)
        .addExtension(ApkOpenExtension.class);
    DownloadConfig.INSTANCE.init(builder);

    // Runs on every process start, after the download setup.
    createSongDirectories();
  }

  /**
   * The system property karaoke.baseUrl, when set, points the app at another server.
   */
  @Override
  public String getBaseUrl() {
    // The built-in address is used when the property is unset.
    return System.getProperty("karaoke.baseUrl", "http://api.karaoke.example/api/v1/");
  }
}
