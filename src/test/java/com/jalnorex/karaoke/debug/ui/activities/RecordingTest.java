/*
 * Robolectric tests of the recording flow, using real ffmpeg and ffprobe processes plus a shadow
 * microphone. song() builds the server song's video where Song expects a download. openRecording
 * starts the main screen and opens the recording screen for that song, and record() starts a take
 * through the headphones dialog. Each test then follows the take to the preview, the save or
 * cancel and the render error. setUp resets the CoreRecorder singleton and installs a microphone
 * source that paces itself like real time and counts its bytes in heard. The tests check the WAV,
 * the saved video, the notifications and the server's counts against that total.
 */
package com.jalnorex.karaoke.debug.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.jalnorex.karaoke.debug.AppHost;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.dao.realm.RenderRealm;
import com.jalnorex.karaoke.debug.ffmpeg.EncodeAudioUtilTest;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.recorder.CoreRecorder;
import com.jalnorex.karaoke.debug.recorder.Utility;

import brameno.library.realm.RealmDAO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import server.KaraokeServer;

/**
 * The recording job: from a downloaded song the karaoke track is prepared, the microphone is
 * recorded over it, the mix is previewed and saved as a video.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {

    /**
     * Started in setUp and stopped in tearDown, so its song data and kept reports are per test.
     */
    private KaraokeServer server;
    private final AppHost host = new AppHost();
    /**
     * Shared between the source and the assertions; an AtomicLong because the recorder reads on
     * its own thread.
     */
    private final AtomicLong heard = new AtomicLong(); // bytes the microphone gave

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        // Reset before each test, so the singleton picks up this test's application instead of one
        // left by an earlier test.
        ReflectionHelpers.setStaticField(CoreRecorder.class, "instance", null); // it keeps its first context
        // Granted by default; the permission test denies it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The microphone: a 440 Hz tone, given as fast as a real one records.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            long frames;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Samples are 16-bit, so a frame is 2 bytes per channel, e.g. 4 bytes for stereo.
                int frameSize = 2 * record.getChannelCount();
                try {
                    // Sleeps for the time the requested frames take, e.g. 4096 stereo bytes at
                    // 44100 Hz are 1024 frames, so 1024*1000/44100 = 23 ms. An interrupt returns 0
                    // bytes.
                    Thread.sleep(size / frameSize * 1000L / record.getSampleRate());
                } catch (InterruptedException e) {
                    return 0;
                }
                // Only whole frames are written; frames keeps counting across calls, so the tone
                // stays continuous between reads.
                for (int i = offset; i + frameSize <= offset + size; i += frameSize, frames++) {
                    // An amplitude of 8000 out of 32767 keeps the tone well under clipping.
                    short sample = (short) (8000 * Math.sin(2 * Math.PI * 440 * frames / record.getSampleRate()));
                    for (int c = i; c < i + frameSize; c += 2) {
                        // Little-endian PCM: the low byte first, the same sample in every channel.
                        data[c] = (byte) sample;
                        data[c + 1] = (byte) (sample >> 8);
                    }
                }
                // The full requested size is counted and returned, which is what the WAV check
                // compares against.
                heard.addAndGet(size);
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        server.stop();
    }

    @Test
    public void recordStopPreviewAndSave() throws Exception {
        Song song = song(1, 8, true);
        Activity recording = openRecording(song);
        // The preparation dialog closing marks the karaoke track as ready.
        assertTrue(host.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 60_000)); // prepared
        recording.findViewById(R.id.btn1).performClick(); // the top bar's share: the title and the song's link
        assertTrue(host.runUntil(() -> !host.leaving.isEmpty(), 5_000));
        String[] shared = ((Intent) host.leaving.get(0).getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).split(" (?=\\S+$)");
        assertEquals("River Song", shared[0]);
        assertEquals(MyApplication.getHome().getSocialShare().getShareSongUrl() + "MQ==", Uri.parse(shared[1]).getQueryParameter("link"));

        long recorded = record(recording, 3000);
        assertTrue(host.runUntil(() -> host.top() instanceof PreviewActivity, 30_000));
        // A standard PCM WAV has a 44-byte header, and offset 40 holds the data size in
        // little-endian order, hence reverseBytes.
        try (RandomAccessFile take = new RandomAccessFile(Song.getRecordedWavPath(), "r")) { // all the microphone gave, as its header says
            take.seek(40);
            // Every byte the microphone gave reached the file.
            assertEquals(heard.get(), take.length() - 44);
            assertEquals(take.length() - 44, Integer.reverseBytes(take.readInt()));
        }
        // Leaving the preview asks whether to save.
        host.top().onBackPressed();
        clickLatestDialog(DialogAction.POSITIVE); // save
        assertTrue(host.runUntil(() -> host.top() instanceof PlayRecordedActivity, 60_000));
        NotificationManager notifications = (NotificationManager) host.top().getSystemService(Context.NOTIFICATION_SERVICE);
        // The completion notification is the first one posted.
        Notification completed = shadowOf(notifications).getAllNotifications().get(0); // opens the recorded page
        assertEquals("PAGE_RECORDED", shadowOf(completed.contentIntent).getSavedIntent().getStringExtra("EXTRA_GO_TO_PAGE"));

        // Saved videos are named after the song's url followed by "~".
        File[] saved = new File(Song.userVideoDirectory).listFiles((dir, name) -> name.startsWith(song.getUrl() + "~"));
        assertEquals(1, saved.length);
        // The stream layout is as EncodeAudioUtilTest.streams reports it: one video stream and one
        // audio stream.
        assertEquals(List.of("video", "audio,2"), EncodeAudioUtilTest.streams(saved[0].getPath()));
        // The saved audio lasts as long as the take, within 0.6 s.
        assertEquals(recorded / 1000.0, audioSeconds(saved[0]), 0.6);
        // The render folder is emptied once the save completes.
        assertEquals(0, new File(Song.renderDirectory).list().length);
        // The server's sing count for song 1 after this take.
        assertEquals(13, server.getSong(1).get("countSing").getAsInt());
    }

    @Test
    public void cancelledSaveLeavesNoVideoNoRenderRowOrFolder() throws Exception {
        // A two-second song, so the song's end stops the take quickly.
        Song song = song(2, 2, true);
        Activity recording = openRecording(song);
        assertTrue(host.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 60_000));
        record(recording, 0); // the song's end stops the recording
        assertTrue(host.runUntil(() -> host.top() instanceof PreviewActivity, 30_000));
        Activity preview = host.top();
        preview.onBackPressed();
        clickLatestDialog(DialogAction.POSITIVE); // save
        NotificationManager notifications = (NotificationManager) preview.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 1 is the render in progress; the test waits until it is posted.
        assertTrue(host.runUntil(() -> shadowOf(notifications).getNotification(1) != null, 10_000));
        Notification rendering = shadowOf(notifications).getNotification(1);

        // The notification's first action is Cancel, fired through its PendingIntent.
        rendering.actions[0].actionIntent.send(); // Cancel
        RealmDAO<RenderRealm> renders = new RealmDAO<>(RenderRealm.class);
        // Cancelling deletes the song's render row; the DAO is closed once done.
        assertTrue(host.runUntil(() -> renders.findFirstByIntField("songId", 2) == null, 10_000));
        renders.close();
        // One more second of running lets any late render output appear before the folders are
        // checked.
        host.runUntil(() -> false, 1000);
        assertEquals(0, new File(Song.renderDirectory).list().length);
        assertEquals(0, new File(Song.userVideoDirectory).list((dir, name) -> name.startsWith(song.getUrl() + "~")).length);
        // The user stays on the preview with no dialog left open.
        assertTrue(host.top() == preview && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(notifications).getNotification(1));
    }

    @Test
    public void aFailedPreparationStepShowsTheRenderErrorAndReportsTheSongAndATakeStillStarts() throws Exception {
        // withSound false passes -an to ffmpeg, so the video has no audio stream.
        Song song = song(3, 1, false); // a video without sound: the stereo wav step fails
        Activity recording = openRecording(song);

        // The first report of song 3 comes from the failed preparation.
        assertTrue(host.runUntil(() -> reports(3) == 1, 60_000));
        MaterialDialog error = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(error.getContext().getString(R.string.error_render), error.getTitleView().getText().toString());

        clickLatestDialog(DialogAction.NEUTRAL); // No: the user stays and records over the video
        // record(…, 0) leaves the stop to the song's end.
        record(recording, 0); // the song's end stops it; with no track to mix in, the render error comes again
        assertTrue(host.runUntil(() -> reports(3) == 2, 30_000));
        // The recording flag is cleared after the failed take.
        assertFalse(Utility.recording);
    }

    /** The reports of the song that the server received. */
    private long reports(int songId) {
        // Bodies without a "song" object, such as song requests, are skipped.
        return server.getKept().stream().map(JsonElement::getAsJsonObject)
                .filter(body -> body.has("song") && body.getAsJsonObject("song").get("id").getAsInt() == songId).count();
    }

    @Test
    public void theFirstTakeAsksForTheMicrophoneThenTheSwitchShowsItAndStopsIt() throws Exception {
        // Denied first, so the first take must ask for the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        Activity recording = openRecording(song(4, 8, true));
        assertTrue(host.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 60_000));
        CompoundButton toggle = recording.findViewById(R.id.btnRecord);
        // Without the permission the toggle falls back to unchecked.
        toggle.performClick(); // turned back off: the fragment asks for the microphone
        assertFalse(toggle.isChecked());
        ShadowActivity.PermissionsRequest asked = shadowOf(recording).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Replays the request the fragment made, now answered as granted.
        recording.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        clickLatestDialog(DialogAction.POSITIVE); // the headphones dialog's Continue
        assertTrue(host.runUntil(() -> Utility.recording, 20_000)); // after the countdown

        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertTrue(host.runUntil(() -> host.top() instanceof PreviewActivity, 30_000));
        // The server counted one sing for song 4.
        assertEquals(1, server.getSong(4).get("countSing").getAsInt());
    }

    /** The server's song, downloaded: a video made by ffmpeg where Song keeps it. */
    private Song song(int id, int seconds, boolean withSound) throws Exception {
        // Parses the server's JSON for this id, so the paths come from the same data the app sees.
        Song song = new Gson().fromJson(server.getSong(id), Song.class);
        new File(song.getVideoFilePath()).getParentFile().mkdirs();
        // lavfi makes a 64x48, 10 fps test pattern and a 330 Hz sine, both lasting seconds; the
        // audio is stereo AAC. -shortest keeps the audio, -an drops it.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10:d=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=330:d=" + seconds, "-ac", "2", "-c:v", "mpeg4", "-c:a", "aac",
                withSound ? "-shortest" : "-an", song.getVideoFilePath()).inheritIO().start();
        // Exit code 0 means ffmpeg wrote the file.
        assertEquals(0, ffmpeg.waitFor());
        return song;
    }

    /** Start, then the downloaded song from the main screen: the recording screen behind its ad gate. */
    private Activity openRecording(Song song) throws Exception {
        // Starts the main screen and hands it the downloaded song.
        host.pressStart(() -> true).downloadSong(song);
        // Waits up to 10 s for the recording screen to reach the top.
        assertTrue(host.runUntil(() -> host.top() instanceof RecordingActivity, 10_000));
        return host.top();
    }

    /** Record, sing on without a headset, and stop after millis (0: leaves the stop to the song). */
    private long record(Activity recording, long millis) throws Exception {
        recording.findViewById(R.id.btnRecord).performClick();
        // The headphones dialog's positive button continues without a headset.
        clickLatestDialog(DialogAction.POSITIVE);
        assertTrue(host.runUntil(() -> Utility.recording, 20_000)); // after the countdown
        // Timing starts only once recording runs, so the countdown is not counted.
        long start = System.currentTimeMillis();
        if (millis > 0) {
            // Waits until millis have passed, allowing one extra second, then presses stop.
            host.runUntil(() -> System.currentTimeMillis() - start > millis, millis + 1000);
            recording.findViewById(R.id.btnRecord).performClick();
        }
        // With millis 0 this returns at once, so the result is near zero.
        return System.currentTimeMillis() - start;
    }

    private static void clickLatestDialog(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
    }

    private static double audioSeconds(File video) throws Exception {
        // csv=p=0 prints only the audio stream's duration value.
        Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries",
                "stream=duration", "-of", "csv=p=0", video.getPath()).start();
        String seconds = new String(ffprobe.getInputStream().readAllBytes()).trim();
        assertEquals(0, ffprobe.waitFor());
        // Throws NumberFormatException when the video has no audio stream, since the output is
        // then empty.
        return Double.parseDouble(seconds);
    }
}
