/*
 * Plays real files through MyExoPlayer under Robolectric and follows its states through the lines
 * logged under the tag "MyApp". One test plays a generated one-second stereo WAV to its end. The
 * other prepares a path where no file exists. Player work posted to the main looper advances only
 * when waitForLog or idleFor runs it, so every check on state comes after one of them.
 */
package com.jalnorex.karaoke.debug.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyExoPlayerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aFilePlayedToItsEndIsReportedEndedByTheListener() throws Exception {
        File wav = new File(folder.getRoot(), "song.wav");
        // sine=duration=1 gives exactly one second of audio, which the test later expects as a
        // 1000 ms duration.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=duration=1",
                "-ac", "2", wav.getPath()).start();
        assertEquals(0, ffmpeg.waitFor());
        MyExoPlayer player = new MyExoPlayer(RuntimeEnvironment.getApplication());
        player.setAnalyticsListener(new MyAnalyticsListener());

        player.prepare(wav.getPath());
        assertEquals(0, player.getDuration()); // not read yet: unknown, so 0
        player.seekTo(0);
        // The duration is read only after state 3 has been logged.
        waitForLog("playbackState : 3");
        assertEquals(1000, player.getDuration());
        player.start();
        // Moving the looper clock forward by the file's full length plays it to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        // The expected order is state 2, state 3 twice, then state 4 once the end has been
        // reached.
        assertEquals(List.of("playbackState : 2", "playbackState : 3", "playbackState : 3", "playbackState : 4"),
                logged("playbackState"));
        // At the end the position equals the 1000 ms duration, and isPlaying still returns true.
        assertEquals(1000, player.getCurrentPosition());
        assertTrue(player.isPlaying());
    }

    @Test
    public void aMissingFileGivesTheLoadErrorAndStopsThePlayer() throws Exception {
        MyExoPlayer player = new MyExoPlayer(RuntimeEnvironment.getApplication());

        // No file is created at this path, so loading must fail.
        player.prepare(new File(folder.getRoot(), "missing.mp4").getPath());
        waitForLog("playbackState : 1");

        // Exactly one IOException error line is logged for the missing file.
        assertEquals(1, logged("error : java.io.IOException").size());
        // The player goes from state 2 back to state 1 and never reaches 3.
        assertEquals(List.of("playbackState : 2", "playbackState : 1"), logged("playbackState"));
    }

    private static List<String> logged(String start) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyApp")) {
            // The key may sit anywhere in the message. The text is kept from the key to the end of
            // its first line, so "x playbackState : 3\nmore" becomes "playbackState : 3".
            int at = item.msg.indexOf(start);
            if (at >= 0) {
                messages.add(item.msg.substring(at).split("\n")[0]);
            }
        }
        return messages;
    }

    private static void waitForLog(String message) throws InterruptedException {
        // The cap is 30 seconds, and reaching it does not fail the test: the assertions that
        // follow report a missing state.
        long deadline = System.currentTimeMillis() + 30000;
        while (!logged(message).contains(message) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
