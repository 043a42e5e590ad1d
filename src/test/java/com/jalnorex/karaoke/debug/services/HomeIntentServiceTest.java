/*
 * Runs HomeIntentService against a KaraokeServer on a free loopback port and checks what the
 * service saves, imports, deletes and announces. setUp starts the server, points
 * ConstNetwork.baseUrl at it and registers this test on the default EventBus, so the type of every
 * HomeDataEventBus lands in events. tearDown unregisters the test and stops the server unless a
 * test has already stopped it. Unlike the helper of the same name in EncodeAudioUtilTest, waitFor
 * here fails with "timed out" when its condition never holds.
 */
package com.jalnorex.karaoke.debug.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.dao.HomeDAO;
import com.jalnorex.karaoke.debug.dao.realm.RenderRealm;
import com.jalnorex.karaoke.debug.dao.realm.SongSearchRealm;
import com.jalnorex.karaoke.debug.eventbus.EnumEventBus;
import com.jalnorex.karaoke.debug.eventbus.HomeDataEventBus;
import com.jalnorex.karaoke.debug.network.model.Home;
import com.jalnorex.karaoke.debug.network.model.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import brameno.library.network.base.ConstNetwork;
import brameno.library.realm.RealmDAO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.KaraokeServer;

/**
 * The home request as HomeIntentService makes it (TaskHome with HomeObserver), against the server
 * stand-in on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeIntentServiceTest {

    /**
     * The event types in the order they arrived. Both network tests expect exactly one.
     */
    private final List<EnumEventBus> events = new ArrayList<>();
    private KaraokeServer server;
    /**
     * Set to false by a test that stops the server itself, so tearDown does not stop it a second
     * time.
     */
    private boolean running;
    private HomeIntentService service;

    @Before
    public void setUp() throws Exception {
        server = new KaraokeServer();
        // Port 0 lets the server take any free port, and getBaseUrl then reports it.
        server.start(0);
        running = true;
        // The app read karaoke.baseUrl in onCreate; each request reads ConstNetwork.baseUrl.
        ConstNetwork.baseUrl = server.getBaseUrl();
        service = Robolectric.buildService(HomeIntentService.class).create().get();
        // Registration routes onHomeData calls into events. Without the unregister in tearDown,
        // the default bus would keep this instance across tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        if (running) {
            server.stop();
        }
    }

    @Subscribe
    public void onHomeData(HomeDataEventBus event) {
        events.add(event.getType());
    }

    @Test
    public void homeIsSavedAndTheServersSongDatabaseImported() throws Exception {
        // Called directly on the test thread rather than through a started intent, so the work
        // begins at once.
        service.onHandleIntent(new Intent());

        // HomeObserver saves the home, then DbWork.refreshIfOutdated downloads the announced database.
        Context context = service.context;
        // Both conditions must hold: the home is saved, and the stored database version equals the
        // dbName the home announced. The second holds only once the import has run.
        waitFor(() -> HomeDAO.loadHome(context) != null && HomeDAO.loadHome(context).getApp().getDbName()
                .equals(MyApplication.getDatabasePreference().getDatabaseVersion()));
        Home home = HomeDAO.loadHome(context);
        assertEquals(server.getBaseUrl() + "files/" + home.getApp().getDbName(), home.getApp().getDb());
        assertEquals(List.of(EnumEventBus.SUCCESS), events);

        RealmDAO<SongSearchRealm> songs = new RealmDAO<>(SongSearchRealm.class);
        // Song id 2 comes from the imported database, not from anything this test saved.
        assertEquals("Moonlight Road", songs.findFirstById(2).getTitle());
        songs.close();
    }

    @Test
    public void stoppedServerTakesTheErrorPath() throws Exception {
        // The server is stopped before the request, so the request cannot connect.
        server.stop();
        running = false;

        service.onHandleIntent(new Intent());

        waitFor(() -> !events.isEmpty());
        // A failed request produces one ERROR event and saves no home.
        assertEquals(List.of(EnumEventBus.ERROR), events);
        assertNull(HomeDAO.loadHome(service.context));
    }

    @Test
    public void checkRenderKeepsTheFoldersOfRenderRowsAndDropsTheRest() {
        // Row 71 points at folder 1700, which is created below. Row 72 points at folder 1800,
        // which is never created.
        RenderRealm render = new RenderRealm();
        render.setId(71);
        render.setDirectory(1700L);
        RenderRealm gone = new RenderRealm();
        gone.setId(72);
        gone.setDirectory(1800L);
        RealmDAO<RenderRealm> renders = new RealmDAO<>(RenderRealm.class);
        renders.save(render);
        renders.save(gone);
        // A render folder's path is Song.renderDirectory followed by the row's directory number.
        // Folder 1600 has no row at all.
        File kept = new File(Song.renderDirectory + 1700);
        File stray = new File(Song.renderDirectory + 1600);
        // Both folders must be newly created, so leftovers from an earlier run make this fail
        // instead of passing silently.
        assertTrue(kept.mkdirs() && stray.mkdirs());

        service.checkRender();

        // Folder 1700 has a row and stays. Folder 1600 has none and is deleted. Row 72, whose
        // folder 1800 does not exist, is removed.
        assertTrue(kept.isDirectory());
        assertFalse(stray.exists());
        assertNull(renders.findFirstById(72));
        // Removes this test's own row and folder so later tests start without them.
        renders.deleteByIds(71);
        renders.close();
        kept.delete();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with the message "timed out" when the deadline passed and the condition is still
        // false.
        assertFalse("timed out", !done.getAsBoolean());
    }
}
