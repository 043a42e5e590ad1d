/*
 * Robolectric tests that check the manifest and resources the app depends on: where the launcher
 * and a shared-song link lead, that every started activity and service is declared, that the
 * FileProvider authority covers the files folder, and that the video notification layout inflates
 * as RemoteViews. @Config swaps in a plain Application, so the app's own start-up code never runs
 * here. The tests share no state apart from FileProvider's static cache, which one test clears
 * before use.
 */
package com.jalnorex.karaoke.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManifestTest {

    /**
     * JUnit builds a new instance for each test method, so each test reads this field from the
     * application Robolectric created for that test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launcherAndSharedSongLinkOpenTheSplashScreen() {
        PackageManager pm = context.getPackageManager();
        // setPackage limits resolution to this app's components, so another installed launcher
        // activity cannot answer.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // A VIEW intent with the BROWSABLE category, as a browser sends for a link; it resolves
        // only if a declared filter accepts this scheme, host and path.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.karaoke.example/song/TVRJeg=="))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(context.getPackageName());

        for (Intent intent : new Intent[]{launcher, link}) {
            // resolveActivity returns null when no filter matches, and the assertion message then
            // names the intent that failed.
            ResolveInfo info = pm.resolveActivity(intent, 0);
            assertNotNull(intent.toString(), info);
            assertEquals("com.jalnorex.karaoke.debug.ui.activities.SplashScreenActivity", info.activityInfo.name);
        }
    }

    @Test
    public void everyActivityAndServiceTheCodeStartsIsDeclared() throws Exception {
        PackageManager pm = context.getPackageManager();
        String pkg = context.getPackageName();
        for (String activity : new String[]{"SplashScreenActivity", "MainActivity", "RecordingActivity",
                "PreviewActivity", "PlayRecordedActivity", "FFmpegDebugActivity"}) {
            // getActivityInfo throws NameNotFoundException for an undeclared component, which
            // fails the test, so no assertion is needed.
            pm.getActivityInfo(new ComponentName(pkg, pkg + ".ui.activities." + activity), 0);
        }
        for (String service : new String[]{"services.RenderService", "services.HomeIntentService",
                "services.IncreaseSingIntentService", "services.MergeIntentService",
                "services.RegisterTokenIntentService", "services.ReportIntentService",
                "services.RequestSongIntentService", "services.TargetMessageIntentService",
                "recorder.RawRecorderService", "services.MyFirebaseMessagingService"}) {
            // Service names here are relative to the package, so both services and recorder
            // sub-packages are covered.
            pm.getServiceInfo(new ComponentName(pkg, pkg + "." + service), 0);
        }
        // This resolves through the intent filter, not the declaration alone; with no matching
        // filter the result is null and the next line fails.
        ResolveInfo messaging = pm.resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(pkg), 0);
        assertEquals(pkg + ".services.MyFirebaseMessagingService", messaging.serviceInfo.name);
    }

    @Test
    public void fileProviderNamedByTheFileProviderStringSharesAppFiles() throws Exception {
        // FileProvider keeps each authority's roots in a static cache, which outlives the data
        // folder of an earlier test that created the manifest's providers
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The file need not exist; getUriForFile only maps its path onto a configured root.
        File file = new File(context.getFilesDir(), "watermark.png");

        // getUriForFile throws IllegalArgumentException when the authority has no provider or no
        // root holds the file.
        Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider), file);

        // The segment after the authority is the name the provider's path configuration gives the
        // files folder, followed by the file's path within it.
        assertEquals("content://com.jalnorex.karaoke.debug.fileprovider/files/watermark.png", uri.toString());
    }

    @Test
    public void videoNotificationLayoutInflatesAsRemoteViews() {
        // The same ids NotificationHelper fills in.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_video);
        views.setTextViewText(R.id.txtTitle, "Title");
        views.setTextViewText(R.id.txtContent, "Message");
        views.setTextViewText(R.id.txtTime, "10:00");
        // setInt records a call to setVisibility by name, and apply replays it on the inflated
        // view.
        views.setInt(R.id.imageKaraoke, "setVisibility", View.GONE);

        // apply inflates the layout and replays every recorded action; an id missing from the
        // layout or a view class RemoteViews cannot host makes it throw.
        View root = views.apply(context, new FrameLayout(context));

        assertEquals("Title", ((TextView) root.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Message", ((TextView) root.findViewById(R.id.txtContent)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.imageKaraoke).getVisibility());
        // No action touches smallIcon; the check is only that the layout still holds it.
        assertNotNull(root.findViewById(R.id.smallIcon));
    }
}
