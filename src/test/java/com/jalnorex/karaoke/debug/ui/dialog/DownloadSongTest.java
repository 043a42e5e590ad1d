/*
 * Drives the whole app in Robolectric through AppHost against a KaraokeServer started for each
 * test. Each test presses start, reaches a song row and taps it, then checks where the video bytes
 * ended up, which activity is on top and which dialog was shown last. setUp grants storage
 * permissions and empties the video folder, so the file checks see only that test's download, and
 * tearDown stops the server. The helpers find a RecyclerView anywhere in a page's view tree and
 * wait until it has a row.
 */
package com.jalnorex.karaoke.debug.ui.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalnorex.karaoke.debug.AppHost;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.ui.activities.MainActivity;
import com.jalnorex.karaoke.debug.ui.activities.RecordingActivity;

import co.moonmonkeylabs.realmsearchview.RealmSearchView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import server.KaraokeServer;

/**
 * The download job: a tapped song's video comes from the server stand-in into the app's video
 * folder through DialogDownloading, then the recording screen opens (the server's settings turn
 * the daily ad dialog off); the Downloaded page lists it and deletes it. Cancel stops a download under way. A song that the server lacks ends in the download error dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadSongTest {

    /**
     * Assigned in setUp and stopped in tearDown, so no server outlives its test.
     */
    private KaraokeServer server;
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // listFiles gives null when the folder does not exist yet, which the loop condition
        // covers; files left by an earlier test would break the empty-folder and byte-compare
        // assertions.
        File[] old = new File(Song.appVideoDirectory).listFiles();
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The first row shown in the page's list, once it has one. */
    private View firstRow(View page) throws Exception {
        RecyclerView list = findList(page);
        // Rows appear only after the adapter has data and lays out, so this waits up to ten
        // seconds for a child, and the assertTrue fails the test if none comes.
        assertTrue(host.runUntil(() -> list.getChildCount() > 0, 10_000));
        return list.getChildAt(0);
    }

    /**
     * Depth-first search: returns the view itself if it is a RecyclerView, otherwise the first one
     * found among its children in order, or null when the subtree holds none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.txtTitle)).getText().toString();
    }

    /** The row of River Song on the search page, opened from the home page's top bar. */
    private View searchedRow(MainActivity main) throws Exception {
        // btn0 on the home page's top bar opens the search page; runUntil with a condition that is
        // never true just runs for 500 ms so the fragment transaction and layout can finish.
        main.currentFragment.getView().findViewById(R.id.btn0).performClick();
        host.runUntil(() -> false, 500);
        RealmSearchView search = main.currentFragment.getView().findViewById(R.id.recyclerView);
        // Typing into the search bar filters the list, so the first row must be the song searched
        // for.
        search.getSearchBar().setText("River Song");
        View row = firstRow(search);
        assertEquals("River Song", title(row));
        return row;
    }

    @Test
    public void searchedSongDownloadsOpensRecordingAndIsListedAndDeletedOnTheDownloadedPage() throws Exception {
        // pressStart waits on this condition; a constant true means no catalogue content is
        // awaited before the main screen is used.
        MainActivity main = host.pressStart(() -> true);
        View row = searchedRow(main);
        row.performClick();
        // Tapping the row starts the download, and the recording screen opens only once it
        // completes, hence the 30-second limit.
        assertTrue(host.runUntil(() -> host.top() instanceof RecordingActivity, 30_000));

        File video = new File(Song.appVideoDirectory + "song-1.mp4");
        // The saved file must match, byte for byte, what the server serves for the same song.
        try (InputStream served = new URL(server.getBaseUrl() + "media/song-1").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(video.toPath()));
        }
        // Finishing the recording screen must bring back the same MainActivity instance.
        host.top().finish();
        assertTrue(host.runUntil(() -> host.top() == main, 5_000));

        main.findViewById(R.id.btnNavDownloaded).performClick();
        host.runUntil(() -> false, 500);
        BaseFragment<?> downloaded = (BaseFragment<?>) main.currentFragment;
        assertEquals("PAGE_DOWNLOADED_SONG", downloaded.getPageName());
        row = firstRow(downloaded.getView());
        assertEquals("River Song", title(row));
        // Confirming the dialog opened by the row's more-action button deletes the file at once;
        // the check below does not wait.
        row.findViewById(R.id.btnMoreAction).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(video.exists());
        // the last one deleted, the page shows its empty view and no row
        View empty = downloaded.getView().findViewById(R.id.txtNodData);
        // Waits until the empty view is shown and the list has no children left.
        assertTrue(host.runUntil(() -> empty.isShown() && findList(downloaded.getView()).getChildCount() == 0, 5_000));
    }

    @Test
    public void cancelDuringTheDownloadClosesItsDialogAndOpensNoRecording() throws Exception {
        MainActivity main = host.pressStart(() -> true);
        View row = searchedRow(main);
        // A TestScheduler runs work only when it is advanced, and it never is here, so the
        // download stays pending and its dialog stays open.
        TestScheduler held = new TestScheduler(); // the download is still under way
        // Installed before the tap so the download is scheduled on the held scheduler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> held);
        try {
            row.performClick();
            MaterialDialog downloading = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertEquals(main.getString(R.string.downloading), downloading.getTitleView().getText().toString());
            downloading.getActionButton(DialogAction.POSITIVE).performClick(); // Cancel
            host.runUntil(() -> false, 500);
            assertFalse(downloading.isShowing());
            // Any error dialog shown after cancelling would become the latest dialog, so the same
            // instance proves none appeared.
            assertSame(downloading, ShadowDialog.getLatestDialog()); // and no error dialog
        } finally {
            // Reset in finally so later tests get the normal io scheduler even if an assertion
            // fails.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        host.runUntil(() -> false, 1_000);
        assertEquals(main, host.top());
        // An empty array rather than null also shows the folder exists and holds no partial file.
        assertArrayEquals(new String[0], new File(Song.appVideoDirectory).list());
    }

    @Test
    public void songTheServerLacksEndsInTheErrorDialogAndNoFile() throws Exception {
        MainActivity main = host.pressStart(() -> true);
        Fragment newSongs = null;
        // Looks through the home page's child fragments for the new-songs page by its page name;
        // if none matches, newSongs stays null and the next line throws.
        for (Fragment page : main.currentFragment.getChildFragmentManager().getFragments()) {
            if ("PAGE_NEW_KARAOKE".equals(((BaseFragment<?>) page).getPageName())) newSongs = page;
        }
        View row = firstRow(newSongs.getView());
        assertEquals("Morning Market Song", title(row)); // in the bundled database only
        row.performClick();
        String error = main.getString(R.string.error_message);
        // Waits until the latest dialog is a MaterialDialog whose content text is the error
        // message.
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && error.equals(
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()), 10_000));
        assertEquals(main, host.top());
        assertArrayEquals(new String[0], new File(Song.appVideoDirectory).list());
    }
}
