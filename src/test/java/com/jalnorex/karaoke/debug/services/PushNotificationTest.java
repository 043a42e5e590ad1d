/*
 * Drives MyFirebaseMessagingService with RemoteMessages shaped as Firebase Cloud Messaging
 * delivers them, waits for the notification that the work posts, then sends its content
 * PendingIntent and follows the app to the page or dialog it opens. AppHost starts the server and
 * runs the looper while polling. Every test except the unknown-type and token ones first presses
 * Start, so the home data and catalogue exist as after a first run. Payloads contain "{server}",
 * which is replaced with the running server's base URL so links and images point at it. Native
 * graphics mode gives views real measured sizes, which the row height checks rely on.
 */
package com.jalnorex.karaoke.debug.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.messaging.RemoteMessage;
import com.jalnorex.karaoke.debug.AppHost;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.dao.realm.SongSearchRealm;
import com.jalnorex.karaoke.debug.ui.activities.MainActivity;
import com.jalnorex.karaoke.debug.ui.fragments.MenuFragment;
import com.jalnorex.karaoke.debug.ui.fragments.NotificationFragment;
import com.jalnorex.karaoke.debug.work.NotificationWork;

import java.time.Duration;
import java.util.List;

import brameno.library.realm.RealmDAO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.KaraokeServer;

/**
 * The push job: MyFirebaseMessagingService called as Firebase Cloud Messaging calls it, the
 * notification that NotificationWork has built through WorkManager, and a tap on it (its
 * PendingIntent sent as the system sends it) followed into the app, which the user has started
 * once before.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushNotificationTest {

    private KaraokeServer server;
    private final AppHost host = new AppHost();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Read through its Robolectric shadow to find the notifications that were posted.
     */
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MyFirebaseMessagingService service() {
        // Creates a fresh service for each message or token, as the system would.
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    private void receive(String key, String payload) {
        // One data entry under the given key. "{server}" becomes the base URL before the message
        // is built.
        service().onMessageReceived(new RemoteMessage.Builder("com.jalnorex.karaoke").addData(key, payload.replace("{server}", server.getBaseUrl())).build());
    }

    private static boolean inCatalogue(int id) {
        // A song counts as in the catalogue when a local search row with that id exists.
        return new RealmDAO<>(SongSearchRealm.class).findFirstById(id) != null;
    }

    /** Start, the home data and the announced catalogue, as on a first run. */
    private void startApp() throws Exception {
        // Start is finished only when song 4 is present, that is, once the announced catalogue has
        // been imported.
        host.pressStart(() -> inCatalogue(4));
    }

    private Notification posted(int id) throws Exception {
        // Polls for up to 30 seconds for a notification posted under this id, and fails if none
        // arrives.
        assertTrue(host.runUntil(() -> shadowOf(manager).getNotification(id) != null, 30_000));
        return shadowOf(manager).getNotification(id);
    }

    /** Sends the tap and waits for MainActivity to open the page that the tap names. */
    private MainActivity tap(Notification notification) throws Exception {
        // The current top activity is remembered so that it is not mistaken for the one the tap
        // opens.
        Activity before = host.top();
        notification.contentIntent.send();
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity && host.top() != before, 30_000));
        // Another 600 ms of looper time lets the page that the tap opened finish its transactions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return (MainActivity) host.top();
    }

    @Test
    public void songsPushFetchesTheMissingSongsAndItsTapListsThem() throws Exception {
        startApp();
        // Two songs of the push are newer than the catalogue on the device.
        new RealmDAO<>(SongSearchRealm.class).deleteByIds(3, 4);
        // Type 2 lists song ids. Of 1, 3 and 4, only song 1 is still on the device.
        receive("message", "{'type':2,'title':'New songs','msg':'Three songs to sing','ids':[1,3,4]}");

        // Songs pushes post under id 200000. By then the missing songs are back in the catalogue.
        Notification notification = posted(200000);
        assertTrue(inCatalogue(3) && inCatalogue(4));
        assertEquals("com.jalnorex.karaoke.song", notification.getChannelId());
        // The custom layout is inflated from its RemoteViews so that the title, content and image
        // views can be read.
        View custom = notification.contentView.apply(app, null);
        assertEquals("New songs", ((TextView) custom.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Three songs to sing", ((TextView) custom.findViewById(R.id.txtContent)).getText().toString());
        assertEquals(View.VISIBLE, custom.findViewById(R.id.imageKaraoke).getVisibility());

        MainActivity main = tap(notification);
        // MainActivity shows MenuFragment, and the notification page is a child fragment that
        // attaches later, so it is polled for.
        MenuFragment menu = (MenuFragment) main.currentFragment;
        assertTrue(host.runUntil(() -> page(menu) != null && page(menu).getView() != null, 10_000));
        RecyclerView list = page(menu).getView().findViewById(R.id.recyclerView);
        // the three songs and the list's footer
        assertTrue(host.runUntil(() -> list.getAdapter().getItemCount() == 4, 10_000));
        assertEquals(View.VISIBLE, page(menu).getView().findViewById(R.id.labelKaraoke).getVisibility());
        // each pushed song's row, scrolled to, is laid out with a height and shows its title
        String[] titles = {"River Song", "Rice Field", "Old Temple"};
        // Each position is scrolled to first, because a row that is not laid out has no view
        // holder to find.
        for (int i = 0; i < titles.length; i++) {
            // A per-iteration copy, since the lambda below can only capture an effectively final
            // variable.
            int position = i;
            list.scrollToPosition(position);
            assertTrue(host.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5_000));
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            TextView title = row.findViewById(R.id.txtTitle);
            // The row must have a height, start inside the list's bounds and show its title, so it
            // is really visible rather than only bound.
            assertTrue(row.getHeight() > 0 && row.getTop() < list.getHeight() && title.isShown());
            assertEquals(titles[i], title.getText().toString());
        }
    }

    private static NotificationFragment page(MenuFragment menu) {
        // Returns the first NotificationFragment among the menu's children, or null while it is
        // not attached yet.
        for (Fragment fragment : menu.getChildFragmentManager().getFragments()) {
            if (fragment instanceof NotificationFragment) {
                return (NotificationFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void linkPushShowsItsPictureAndItsTapOpensTheLinkDialog() throws Exception {
        startApp();
        // Type 3 carries a link and an image, both served by the test server.
        receive("message", "{'type':3,'title':'Karaoke night','msg':'Songs for the weekend',"
                + "'link':'{server}page/weekend','image':'{server}image/song-2.png'}");

        // Link pushes post under id 100000 on their own channel.
        Notification notification = posted(100000);
        assertEquals("com.jalnorex.karaoke.link", notification.getChannelId());
        assertEquals("Karaoke night", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Songs for the weekend", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A big picture is present, so the image was downloaded before posting.
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));

        tap(notification);
        // The tap opens a MaterialDialog with the push's title and message rather than opening the
        // link directly.
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null, 10_000));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Karaoke night", dialog.getTitleView().getText().toString());
        assertEquals("Songs for the weekend", dialog.getContentView().getText().toString());
        // Pressing the positive button starts an ACTION_VIEW intent for the pushed link.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.getBaseUrl() + "page/weekend", browser.getDataString());
    }

    @Test
    public void messagePushShowsTheInformationBannerAndItsTapOpensItsUrl() throws Exception {
        startApp();
        // Type 4 nests its content under targetMessage.informationBanner, with a url action whose
        // button text is "Join".
        receive("message", "{'type':4,'targetMessage':{'informationBanner':{'title':'Karaoke contest',"
                + "'message':'Sing and win','actionType':'url','actionText':'Join','item':'{server}page/contest'}}}");

        // No fixed id is checked here, so the test waits for the single notification instead.
        assertTrue(host.runUntil(() -> shadowOf(manager).size() == 1, 30_000));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Karaoke contest", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Sing and win", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The banner's actionText becomes the title of the first notification action.
        assertEquals("Join", notification.actions[0].title.toString());

        tap(notification);
        // For this type the tap itself opens the URL, with no dialog in between.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.getBaseUrl() + "page/contest", browser.getDataString());
    }

    @Test
    public void pushOfUnknownTypeUnderDefaultIsWorkedAndShowsNothing() throws Exception {
        // Sent under the key "default" with type 9, and without startApp.
        receive("default", "{'type':9,'title':'Later','msg':'Not for this version'}");

        assertTrue(host.runUntil(() -> {
            try {
                // The work is looked up by its tag, which is NotificationWork's class name.
                // Exactly one run must reach SUCCEEDED.
                List<WorkInfo> works = WorkManager.getInstance(app).getWorkInfosByTag(NotificationWork.class.getName()).get();
                return works.size() == 1 && works.get(0).getState() == WorkInfo.State.SUCCEEDED;
            } catch (Exception e) {
                // get() throws checked exceptions, which the lambda cannot pass on, so they are
                // rethrown as an assertion failure.
                throw new AssertionError(e);
            }
        }, 30_000));
        // The work succeeded yet posted nothing.
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void newTokenReachesTheServer() throws Exception {
        service().onNewToken("token-from-fcm");

        // The server keeps tokens in a map, and the test only checks that this token is among its
        // values.
        assertTrue(host.runUntil(() -> server.getDeviceTokens().containsValue("token-from-fcm"), 30_000));
    }
}
