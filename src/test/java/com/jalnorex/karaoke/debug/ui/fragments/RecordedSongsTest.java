/*
 * Drives the app under Robolectric against a local KaraokeServer, using real video files made by
 * the system's ffmpeg, so an ffmpeg executable must be on the path. setUp starts the server,
 * grants storage permissions and empties Song.userVideoDirectory. It then writes the two
 * recordings a minute apart, plus a downloaded karaoke video. tearDown stops the server after each
 * test. The test steps the UI through the shared AppHost and asserts on what each runUntil wait
 * returns after every action.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalnorex.karaoke.debug.AppHost;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.ui.activities.MainActivity;
import com.jalnorex.karaoke.debug.ui.activities.PlayRecordedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import server.KaraokeServer;

/**
 * The Recorded page with two saved videos (named as RenderService names them): listed newest
 * first, one played to its end with the timer and the seek bar, shared, and the other deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordedSongsTest {

    /**
     * Song ids 1001 and 1002 come from these names: the first row's share link must encode 1002,
     * and setUp writes song-1001.mp4 as song 1001's downloaded video.
     */
    private static final String OLDER = "song-1001~1700000000001.mp4";
    private static final String NEWER = "song-1002~1700000000002.mp4";

    private KaraokeServer server;
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // listFiles gives null when the directory does not exist yet, hence the null check;
        // emptying it leaves exactly the two recordings the list count of 2 expects.
        File[] old = new File(Song.userVideoDirectory).listFiles();
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        // The 60 000 ms gap in modified time is what puts NEWER above OLDER in the newest-first
        // list.
        record(Song.userVideoDirectory + OLDER, System.currentTimeMillis() - 60_000);
        record(Song.userVideoDirectory + NEWER, System.currentTimeMillis());
        // the older song's karaoke video, downloaded: not a recording
        record(Song.appVideoDirectory + "song-1001.mp4", System.currentTimeMillis());
    }

    /**
     * Writes a real 2-second file: a 160x120 red picture at 15 fps with a 440 Hz tone, in H.264
     * and AAC, with -y overwriting any old file; those 2 seconds are why the player later shows
     * 0:02.
     */
    private static void record(String path, long time) throws Exception {
        // The directory is made first because ffmpeg does not create the output's directory.
        new File(path).getParentFile().mkdirs();
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "color=c=red:s=160x120:r=15:d=2", "-f", "lavfi", "-i", "sine=f=440:d=2", "-c:v", "libx264",
                "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", path).inheritIO().start();
        // A failing ffmpeg run fails setUp here; a missing ffmpeg already throws from start().
        assertEquals(0, ffmpeg.waitFor());
        // Set only after ffmpeg finishes, since writing the file stamps it with the current time.
        new File(path).setLastModified(time);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listPlayShareAndDeleteTheChosenRecording() throws Exception {
        MainActivity main = host.pressStart(() -> true);
        main.findViewById(R.id.btnNavRecorded).performClick();
        // The condition is never true, so this only lets 300 ms of the host run before the list is
        // looked up.
        host.runUntil(() -> false, 300);
        RecyclerView list = main.currentFragment.getView().findViewById(R.id.recyclerView);
        // Two rows, not three: the karaoke video in appVideoDirectory is not a recording.
        assertTrue(host.runUntil(() -> list.getChildCount() == 2, 10_000));
        // Row 0 is NEWER (song 1002, the one later shared and played); row 1 is OLDER.
        assertEquals("Rain On The Rice Fields", text(list.getChildAt(0), R.id.txtTitle));
        assertEquals("Moonlight Over The River", text(list.getChildAt(1), R.id.txtTitle));

        // Share leaves the app: a chooser of the song's title, its link and the recording's video.
        list.getChildAt(0).findViewById(R.id.btnShare).performClick();
        // Waits for the share to reach host.leaving, whose first entry must be the chooser.
        assertTrue(host.runUntil(() -> !host.leaving.isEmpty(), 5_000));
        assertEquals(Intent.ACTION_CHOOSER, host.leaving.get(0).getAction());
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = host.leaving.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Rain On The Rice Fields", send.getStringExtra(Intent.EXTRA_TITLE));
        // The link is read back from the query of EXTRA_TEXT, so that text must parse as a URI
        // with a link parameter.
        assertEquals(MyApplication.getHome().getSocialShare().getShareSongUrl() + "MTAwMg==", // Base64 of 1002
                Uri.parse(send.getStringExtra(Intent.EXTRA_TEXT)).getQueryParameter("link"));
        // The expected content id counts MediaScanner scans from 1 and takes NEWER's last scan: if
        // its path was last scanned as the third entry (index 2), the id is 3.
        int video = AppHost.MediaScanner.scanned.lastIndexOf(Song.userVideoDirectory + NEWER) + 1;
        assertEquals(MediaStore.Files.getContentUri("external", video), send.getParcelableExtra(Intent.EXTRA_STREAM));

        list.getChildAt(0).findViewById(R.id.btnPlay).performClick();
        // frames (the spinning disc) wait for the clock instead of moving it
        ShadowChoreographer.setPaused(true);
        assertTrue(host.runUntil(() -> host.top() instanceof PlayRecordedActivity, 10_000));
        // The player fragment is found by its tag, HOME_FRAGMENT.
        PlayRecordedFragment playing = (PlayRecordedFragment) ((PlayRecordedActivity) host.top())
                .getSupportFragmentManager().findFragmentByTag("HOME_FRAGMENT");
        assertEquals(NEWER, playing.song.getTag());
        View timer = playing.binding.playerTimerView;
        // A 0:01 start beside a 0:02 end means one second of the 2-second file has played.
        assertTrue(host.runUntil(() -> text(timer, R.id.txtTimeStart).equals("0:01"), 5_000));
        assertEquals("0:02", text(timer, R.id.txtTimeEnd));
        // the user drags the bar to three quarters
        SeekBar bar = playing.binding.playerTimerView.getProgressBar();
        // A tap, DOWN then UP at the same point, three quarters across and halfway down the bar.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                    bar.getWidth() * 3 / 4f, bar.getHeight() / 2f, 0));
        }
        // Three quarters of 2 000 ms is 1 500; the 1 400 bound leaves 100 ms of slack.
        assertTrue(playing.player.getCurrentPosition() >= 1_400);
        // at the end the player stops and goes back to the start
        assertTrue(host.runUntil(() -> !playing.player.isPlaying() && playing.player.getCurrentPosition() == 0, 5_000));
        // Finishing the player must bring MainActivity back on top, because the same list view is
        // used again below.
        host.top().finish();
        assertTrue(host.runUntil(() -> host.top() == main, 5_000));

        // Deletes row 1, OLDER, and confirms with the dialog's positive button.
        list.getChildAt(1).findViewById(R.id.btnDelete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(host.runUntil(() -> list.getChildCount() == 1, 5_000));
        assertEquals("Rain On The Rice Fields", text(list.getChildAt(0), R.id.txtTitle));
        // Only the chosen recording goes: the other recording stays, and so does song 1001's
        // downloaded video, which shares its id.
        assertFalse(new File(Song.userVideoDirectory + OLDER).exists());
        assertTrue(new File(Song.userVideoDirectory + NEWER).exists());
        assertTrue(new File(Song.appVideoDirectory + "song-1001.mp4").exists());
    }
}
