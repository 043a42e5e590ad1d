/*
 * Robolectric tests that drive MainActivity through AppHost against a KaraokeServer started fresh
 * for each test. They click real views and assert on three things: the intents the screen starts,
 * the fragment it shows, and what the server keeps. started() drains both host.leaving and the
 * shadow application's queue of started activities. Each test calls it before an action to drop
 * older intents and again after the action to see only its result. Drawers slide only while drawn,
 * so frames() draws the decor view on every poll of host.runUntil. clickBanner, openLeftDrawer,
 * loadedPage and sendFeedback bundle the UI paths that several tests share.
 */
package com.jalnorex.karaoke.debug.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.jalnorex.karaoke.debug.AppHost;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.network.model.Home;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.ui.dialog.DialogErrorRender;
import com.jalnorex.karaoke.debug.ui.fragments.MenuFragment;
import com.jalnorex.karaoke.debug.ui.fragments.MusicFragment;
import com.jalnorex.karaoke.debug.ui.fragments.NewAppFragment;
import com.jalnorex.karaoke.debug.ui.fragments.NotificationFragment;
import com.jalnorex.karaoke.debug.ui.fragments.SearchFragment;
import com.jalnorex.karaoke.debug.ui.fragments.SettingFragment;
import com.jalnorex.karaoke.debug.ui.fragments.SingerFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import brameno.library.base.MyApplication;
import brameno.library.dao.TargetMessageDAO;
import brameno.library.eventbus.TargetMessageEventBus;
import brameno.library.model.SettingApp;
import brameno.library.network.model.TargetInformationBanner;
import brameno.library.network.model.TargetMessage;
import brameno.library.ui.MainNavigationView;
import brameno.library.ui.fragments.WebViewDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.rm3l.maoni.ui.MaoniActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.KaraokeServer;

/**
 * The main screen's jobs: the menu with other apps, the information banner, settings, volume and
 * the drawers; requesting and reporting a song, feedback, rating, sharing and the info pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    /**
     * Set in setUp and stopped in tearDown, so its base URL and its kept request bodies belong to
     * the current test alone.
     */
    private KaraokeServer server;
    /**
     * JUnit builds a new test instance per test method, so each test gets its own AppHost and its
     * own leaving list.
     */
    private final AppHost host = new AppHost();
    /**
     * The Robolectric application; its shadow records started activities and the package manager
     * entries the tests add.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Started before any activity, so the home data the screens load comes from this server.
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        // @After runs even when the test failed, so the server is stopped either way.
        server.stop();
    }

    /** The activity intents started since the last call (other tests' activities' too). */
    private List<Intent> started() {
        // AppHost's captured intents are taken first, then the shadow's queue is appended;
        // clearing leaving means the next call returns only newer intents.
        List<Intent> intents = new ArrayList<>(host.leaving);
        host.leaving.clear();
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue and
        // stops at null.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            intents.add(intent);
        }
        return intents;
    }

    /** Runs the app while the screen draws its frames (a drawer slides as it is drawn). */
    private boolean frames(MainActivity main, BooleanSupplier done) throws Exception {
        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's size; Bitmap.createBitmap throws if the window has
        // zero width or height, so the screen must be laid out first.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Each poll draws one frame and only then checks done; the result is false if done never
        // held within 3000 ms, and the callers assert it.
        return host.runUntil(() -> {
            screen.draw(canvas);
            return done.getAsBoolean();
        }, 3000);
    }

    private static boolean any(List<Intent> intents, Predicate<Intent> test) {
        return intents.stream().anyMatch(test);
    }

    private static Predicate<Intent> view(String url) {
        return intent -> Intent.ACTION_VIEW.equals(intent.getAction()) && url.equals(intent.getDataString());
    }

    @Test
    public void otherAppsOfTheHomeDataOpenTheirPageOrTheInstalledAppAndTheDrawersOpenAndClose() throws Exception {
        MainActivity main = host.pressStart(() -> true);
        main.findViewById(R.id.btnNavMenu).performClick();
        // The condition is never true, so this simply runs the app for the full 500 ms and lets
        // the menu's pager attach its child fragments.
        host.runUntil(() -> false, 500);
        MenuFragment menu = (MenuFragment) main.currentFragment;
        // The apps page is found by type among the menu's children rather than by position; get()
        // throws if it is absent.
        NewAppFragment apps = (NewAppFragment) menu.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewAppFragment).findFirst().get();
        RecyclerView list = apps.getView().findViewById(R.id.recyclerView);
        // The server's home data lists a single other app, so row 0 is that app.
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Guitar Tuner", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        // The install label shows that the package manager does not yet know the app.
        assertEquals(main.getString(R.string.install), ((TextView) row.findViewById(R.id.btnAction)).getText().toString());

        // Not installed: the app's page from the home data.
        started();
        // With the app not installed, a row tap opens the app's page URL from the home data.
        row.performClick();
        assertTrue(any(started(), view(server.getBaseUrl() + "page/guitar-tuner")));
        // Installed: the app itself.
        ComponentName tuner = new ComponentName("com.example.guitar.tuner", "com.example.guitar.tuner.Main");
        // The activity plus a MAIN/LAUNCHER filter makes the package manager report a launchable
        // app for the package, so the action button now starts that component instead of the page.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(tuner);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(tuner, launcher);
        row.findViewById(R.id.btnAction).performClick();
        assertTrue(any(started(), intent -> tuner.equals(intent.getComponent())));

        // The notifications page, the menu's second tab.
        menu.binding.pagerLayout.getTabLayout().getTabAt(1).select();
        host.runUntil(() -> false, 300);
        assertTrue(menu.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NotificationFragment));
        // Selecting tab 1 must move the view pager too, not only create the notifications
        // fragment.
        assertEquals(1, menu.binding.pagerLayout.getViewPager().getCurrentItem());

        // The top bar's menu button opens and closes the left drawer; its right button opens the
        // right drawer with the other apps, and a tap beside it closes it.
        main.findViewById(R.id.btnNavMusic).performClick();
        // The music page's top bar holds the menu button and btn3 used below.
        host.runUntil(() -> main.currentFragment instanceof MusicFragment, 2000);
        DrawerLayout drawers = openLeftDrawer(main);
        assertTrue(main.findViewById(R.id.rowRequestSong).isShown());
        View top = main.currentFragment.getView();
        top.findViewById(R.id.btnMenu).performClick();
        // Waits for the drawer to leave the screen entirely, not just to stop being fully open.
        assertTrue(frames(main, () -> !drawers.isDrawerVisible(GravityCompat.START)));
        top.findViewById(R.id.btn3).performClick();
        assertTrue(frames(main, () -> drawers.isDrawerOpen(GravityCompat.END)));
        RecyclerView drawerApps = main.findViewById(R.id.nav_view_right).findViewById(R.id.recyclerView);
        assertEquals("Guitar Tuner", ((TextView) drawerApps.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
        long now = SystemClock.uptimeMillis();
        // A down and up 50 ms apart at x=10 land on the scrim beside the right drawer;
        // DrawerLayout takes that tap as a close.
        drawers.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
        drawers.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 100, 0));
        assertTrue(frames(main, () -> !drawers.isDrawerVisible(GravityCompat.END)));
        // The right drawer's own toggle closes it when open.
        top.findViewById(R.id.btn3).performClick();
        assertTrue(frames(main, () -> drawers.isDrawerOpen(GravityCompat.END)));
        ((MainNavigationView) main.findViewById(R.id.nav_view_right)).toggleDrawer();
        assertTrue(frames(main, () -> !drawers.isDrawerVisible(GravityCompat.END)));
    }

    @Test
    public void eachBannerActionReachesItsTarget() throws Exception {
        MainActivity main = host.pressStart(() -> true);
        String base = server.getBaseUrl();
        // a link without a scheme gets http
        clickBanner(main, "url", "", base.substring("http://".length()) + "page/news");
        assertTrue(any(started(), view(base + "page/news")));
        clickBanner(main, "app", "feedback", "");
        // Maoni's screen is matched by class name, since the intent's package is the app's own.
        assertTrue(any(started(), intent -> intent.getComponent() != null
                && "org.rm3l.maoni.ui.MaoniActivity".equals(intent.getComponent().getClassName())));
        clickBanner(main, "app", "new_app", "com.example.guitar.tuner");
        // The item names the package whose store page opens.
        assertTrue(any(started(), view("market://details?id=com.example.guitar.tuner")));
        // Both categories open this app's own store page; the category is the failure message, so
        // a failure names the one that broke.
        for (String category : new String[]{"rate_app", "update_app"}) {
            clickBanner(main, "app", category, "");
            assertTrue(category, any(started(), view("market://details?id=" + main.getPackageName())));
        }
        clickBanner(main, "app", "share_app", "");
        // The chooser wraps the share intent, whose text is the invite sentence followed by the
        // server's invite link.
        assertTrue(any(started(), intent -> Intent.ACTION_CHOOSER.equals(intent.getAction())
                && ("Sing karaoke with me " + base + "link/invite").equals(
                ((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT))));

        clickBanner(main, "app", "open_notification", "");
        assertEquals(1, ((MenuFragment) main.currentFragment).binding.pagerLayout.getViewPager().getCurrentItem());
        // Run after open_notification moved the pager to 1, so reaching 0 proves more_app switches
        // tabs.
        clickBanner(main, "app", "more_app", "");
        assertEquals(0, ((MenuFragment) main.currentFragment).binding.pagerLayout.getViewPager().getCurrentItem());
        clickBanner(main, "app", "search_singer", "");
        assertTrue(main.currentFragment instanceof SingerFragment);
        // The banner's item becomes the search page's PREDICT argument.
        clickBanner(main, "app", "open_a_song_in_search_screen", "River");
        assertEquals("River", main.currentFragment.getArguments().getString("PREDICT"));
        clickBanner(main, "app", "open_search", "");
        assertTrue(main.currentFragment instanceof SearchFragment);
        // The default "" covers both a missing PREDICT and an empty one.
        assertEquals("", main.currentFragment.getArguments().getString("PREDICT", ""));
    }

    @Test
    public void thePageNamedByTheIntentOpensOnceThoughTheScreenIsRecreated() throws Exception {
        Intent intent = new Intent(app, MainActivity.class).putExtra("EXTRA_GO_TO_PAGE", "PAGE_SEARCH");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // idleFor advances the main looper's clock by 600 ms, running the delayed posts that open
        // the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(screen.get().currentFragment instanceof SearchFragment);
        // recreate builds a new activity from the same intent, extra included, while the fragment
        // state is restored.
        screen.recreate(); // turned, say
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // One back stack entry means the restored page was not pushed a second time.
        assertEquals(1, screen.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    /** The home page shows the banner of a new target message, and the user taps its button. */
    private void clickBanner(MainActivity main, String actionType, String category, String item) throws Exception {
        // Every banner case starts from the music page, since the banner lives in its pager.
        main.findViewById(R.id.btnNavMusic).performClick();
        host.runUntil(() -> main.currentFragment instanceof MusicFragment, 2000);
        TargetMessage message = TargetMessageDAO.getTargetMessage(main);
        // Gson parses leniently by default, so single quotes work; a value containing a quote
        // would break this JSON.
        String banner = "{'title': 'News', 'actionText': 'Open', 'actionType': '%s', 'appCategory': '%s', 'item': '%s'}";
        message.setInformationBanner(new Gson().fromJson(String.format(banner, actionType, category, item),
                TargetInformationBanner.class));
        TargetMessageDAO.saveTargetMessage(main, message);
        // The posted event makes the music page reread the saved message and show its banner.
        EventBus.getDefault().post(new TargetMessageEventBus());
        View card = ((MusicFragment) main.currentFragment).binding.layoutPager.getMessageView();
        assertEquals(View.VISIBLE, card.getVisibility());
        // Drains older intents, so the caller's next started() sees only the click's.
        started();
        card.findViewById(R.id.btnAction).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After handling its action the banner hides.
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void fullScreenSettingIsKeptAcrossLeavingAndReopeningTheSettings() throws Exception {
        // Built directly rather than through the start screen, so the main screen opens on its
        // default music page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingApp settings = MyApplication.getSettingApp();
        // Cleared before opening settings, so the row starts unchecked whatever an earlier test
        // left.
        settings.setAppShowFullScreen(false);
        main.currentFragment.getView().findViewById(R.id.btn2).performClick();
        host.runUntil(() -> false, 200);
        SettingFragment setting = (SettingFragment) main.currentFragment;
        assertFalse(setting.binding.rowFullScreen.isChecked());

        setting.binding.rowFullScreen.performClick();
        // The switch applies FLAG_FULLSCREEN to the window at once and saves the setting, which
        // SettingApp.load reads back from storage.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(SettingApp.load(main).isAppShowFullScreen());
        main.onBackPressed();
        host.runUntil(() -> false, 200);
        assertTrue(main.currentFragment instanceof MusicFragment);
        main.currentFragment.getView().findViewById(R.id.btn2).performClick();
        host.runUntil(() -> false, 200);
        setting = (SettingFragment) main.currentFragment;
        // The reopened page reads the saved value, so it shows checked.
        assertTrue(setting.binding.rowFullScreen.isChecked());

        started();
        setting.binding.rowSystemPermission.performClick();
        // The permission row opens the system's details page for this package's "package:" URI.
        assertTrue(any(started(), intent -> Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(intent.getAction())
                && ("package:" + main.getPackageName()).equals(intent.getDataString())));
    }

    @Test
    public void aVolumeKeyShowsTheMusicStreamOnTheVolumeBarAndTheBarSetsIt() throws Exception {
        // the home data that the splash screen loads, and a recorded song
        com.jalnorex.karaoke.debug.base.MyApplication.setHome(new Home());
        Song song = new Gson().fromJson("{'id': 1, 'title': 'River Song', 'tag': 'river'}", Song.class);
        // The caller's class name rides in the player's intent.
        Activity player = host.launch(PlayRecordedActivityStarter.getIntent(app, song, MainActivity.class.getName()));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        SeekBar bar = player.findViewById(R.id.progressBarVolume);
        // The bar's range is the music stream's own range.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());

        // the system raises the music stream while the key is down; the app follows on its release
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        player.dispatchKeyEvent(down);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // The app reads the stream on the key's release, so the 3 set before ACTION_UP is what the
        // bar shows.
        player.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, bar.getProgress());

        bar.setProgress(9);
        // A progress set from code still reaches the bar's listener, which writes the music
        // stream; this needs a stream maximum of at least 9.
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void aSongRequestNeedsATitleThenMailsSupportAndTheServerKeepsIt() throws Exception {
        MainActivity main = host.pressStart(() -> true);
        openLeftDrawer(main);
        main.findViewById(R.id.rowRequestSong).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet's root view is taken from the dialog, since the form views live there and not
        // in the activity.
        View sheet = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("RequestSongDialogFragment"))
                .getDialog().findViewById(R.id.layoutTitle).getRootView();
        TextInputLayout title = sheet.findViewById(R.id.layoutTitle);
        started();
        // Next with an empty title only sets the field's error: no activity or service starts.
        sheet.findViewById(R.id.btnNext).performClick();
        assertEquals(main.getString(R.string.msgNeedSongTitle), title.getError().toString());
        assertTrue(started().isEmpty());
        assertNull(shadowOf(app).getNextStartedService());

        ((TextView) sheet.findViewById(R.id.txtTitle)).setText("Moon River");
        // Typing a title clears the error before Next is pressed.
        assertNull(title.getError());
        sheet.findViewById(R.id.btnNext).performClick();
        // The first ACTION_SEND among the started intents is the mail.
        Intent mail = started().stream().filter(intent -> Intent.ACTION_SEND.equals(intent.getAction())).findFirst().get();
        assertArrayEquals(new String[]{"report-song@karaoke.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject is a fixed prefix, " - " and the title.
        assertEquals("សំណូមពរបទចំរៀង - Moon River", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("- ចំណងជើង  : Moon River\n") && text.contains("------ Device information ------"));
        // The request reaches the server asynchronously, so this polls for up to 20 s for the kept
        // body.
        assertTrue(host.runUntil(() -> !server.getKept().isEmpty(), 20_000));
        assertEquals("Moon River", server.getKept().get(0).getAsJsonObject().get("title").getAsString());
        // After sending, the dialog fragment is gone.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("RequestSongDialogFragment"));
    }

    @Test
    public void theSupportRowsAndTheTopBarGiveFeedbackTheStoreTheShareAndTheInfoPages() throws Exception {
        Activity splash = host.launch();
        // The splash screen's terms button opens the web page dialog on the terms URL resource.
        splash.findViewById(R.id.btnTermsService).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(splash.getString(R.string.url_term), loadedPage((AppCompatActivity) splash));
        splash.findViewById(R.id.btnStart).performClick();
        // Start may take long while the home data loads, hence the 30 s limit.
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity, 30_000));
        MainActivity main = (MainActivity) host.top();
        String base = server.getBaseUrl();

        started();
        // The top bar's btn1 shares the same invite text as the share banner.
        main.currentFragment.getView().findViewById(R.id.btn1).performClick();
        assertTrue(any(started(), intent -> Intent.ACTION_CHOOSER.equals(intent.getAction())
                && ("Sing karaoke with me " + base + "link/invite").equals(
                ((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT))));

        openLeftDrawer(main);
        main.findViewById(R.id.rowFeedback).performClick();
        // The left drawer's feedback row opens Maoni, and sendFeedback completes it.
        Intent mail = sendFeedback("The sound is late");
        assertArrayEquals(new String[]{"feedback@karaoke.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(main.getString(R.string.feedback), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("The sound is late"));

        main.findViewById(R.id.rowRateApp).performClick();
        assertTrue(any(started(), view("market://details?id=" + main.getPackageName())));

        // a device on a network that reaches the internet
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The active network is given the internet capability before the info rows are clicked.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
        int[] rows = {R.id.rowUsingApp, R.id.rowAboutApp, R.id.rowTerm, R.id.rowVisitOutWebsite};
        // Parallel arrays pair row i with page i; the website row loads the bare base URL.
        String[] pages = {base + "page/using", base + "page/about", base + "page/terms", base};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], loadedPage(main));
            ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(WebViewDialogFragment.class.getName())).dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aSongIsReportedByItsUserByMailAndByTheAppToTheServer() throws Exception {
        // The main screen is started first, so the player opens above it.
        host.pressStart(() -> true);
        Song song = new Gson().fromJson("{'id': 1, 'title': 'River Song', 'album': 'Evening', 'tag': 'river'}", Song.class);
        AppCompatActivity player = (AppCompatActivity) host.launch(
                PlayRecordedActivityStarter.getIntent(app, song, MainActivity.class.getName()));
        BaseFragment<?> playing = (BaseFragment<?>) player.getSupportFragmentManager().findFragmentByTag("HOME_FRAGMENT");
        // The playing fragment's btn2 opens a confirm dialog whose positive button leads to Maoni.
        playing.getView().findViewById(R.id.btn2).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent mail = sendFeedback("No sound after one minute");
        assertArrayEquals(new String[]{"report-song@karaoke.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(player.getString(R.string.report_song) + " - River Song", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body carries the song's id line, and its album comes before the user's text.
        assertTrue(text, text.contains("ID : 1\n") && text.indexOf("Album : Evening") < text.indexOf("No sound after one minute"));

        // the render fails
        new DialogErrorRender(playing, song);
        assertTrue(host.runUntil(() -> !server.getKept().isEmpty(), 20_000));
        // The kept body nests the song, so its id is read under "song".
        assertEquals(1, server.getKept().get(0).getAsJsonObject().getAsJsonObject("song").get("id").getAsInt());
        assertEquals(player.getString(R.string.error_render), ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
    }

    @Test
    public void theRatingDialogComesOnTheSixthLaunchAndItsRateButtonOpensTheStore() throws Exception {
        // No dialog on any of the first five launches; the launch count persists between them.
        for (int launch = 1; launch <= 5; launch++) {
            host.launch(new Intent(app, MainActivity.class));
            assertNull("launch " + launch, ShadowDialog.getLatestDialog());
        }
        // The sixth launch shows the rating dialog.
        host.launch(new Intent(app, MainActivity.class));
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // The already-done button is hidden on this dialog.
        assertEquals(View.GONE, rating.findViewById(R.id.btnAlreadyDone).getVisibility());
        started();
        rating.findViewById(R.id.btnRateApp).performClick();
        assertTrue(any(started(), view("market://details?id=" + app.getPackageName())));
    }

    /** The top bar's menu button opens the left drawer with the support rows. */
    private DrawerLayout openLeftDrawer(MainActivity main) throws Exception {
        // The DrawerLayout is found as the left navigation view's parent.
        DrawerLayout drawers = (DrawerLayout) main.findViewById(R.id.nav_view_left).getParent();
        main.currentFragment.getView().findViewById(R.id.btnMenu).performClick();
        // The drawer slides only as it is drawn, so frames() waits for it to open fully.
        assertTrue(frames(main, () -> drawers.isDrawerOpen(GravityCompat.START)));
        return drawers;
    }

    /** The page that the web page dialog on the screen loads. */
    private static String loadedPage(AppCompatActivity activity) {
        // The dialog fragment is tagged with WebViewDialogFragment's class name; page is null if
        // no such dialog shows.
        DialogFragment page = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(WebViewDialogFragment.class.getName());
        WebView web = findWebView(page.getDialog().getWindow().getDecorView());
        // The shadow WebView records the last URL passed to loadUrl.
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * A depth-first search returning the first WebView in child order, or null if there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The instanceof check in the loop condition stops at leaf views before the cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView web = findWebView(((ViewGroup) view).getChildAt(i));
            if (web != null) {
                return web;
            }
        }
        return null;
    }

    /**
     * Maoni's feedback screen opens; the user writes the text and presses Send, and a mail app
     * takes the mail.
     */
    private Intent sendFeedback(String text) throws Exception {
        // Maoni sends through ACTION_SEND_MULTIPLE with text/plain, so a component answering that
        // filter must exist for Send to start anything.
        ComponentName mailApp = new ComponentName("com.example.mail", "com.example.mail.Compose");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND_MULTIPLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailApp, filter);
        // Waits for the caller's click to bring Maoni to the top.
        assertTrue(host.runUntil(() -> host.top() instanceof MaoniActivity, 10_000));
        Activity maoni = host.top();
        ((TextView) maoni.findViewById(org.rm3l.maoni.R.id.maoni_content)).setText(text);
        // Drains older intents so that the first intent returned is the one Send starts.
        started();
        maoni.findViewById(org.rm3l.maoni.R.id.maoni_fab).performClick();
        // Sending is asynchronous, so this waits until AppHost captures the leaving intent.
        assertTrue(host.runUntil(() -> !host.leaving.isEmpty(), 10_000));
        return started().get(0);
    }
}
