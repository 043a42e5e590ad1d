/*
 * Starts FFmpegDebugActivity, which works on one fixed video file name under
 * Song.appVideoDirectory, and judges the run by the "LOG >>" lines logged under the tag "MyApp".
 * The helpers from EncodeAudioUtilTest make the input with the host's ffmpeg, wait while idling
 * the looper, and probe the output's streams.
 */
package com.jalnorex.karaoke.debug.ui.activities;

import static com.jalnorex.karaoke.debug.ffmpeg.EncodeAudioUtilTest.makeVideo;
import static com.jalnorex.karaoke.debug.ffmpeg.EncodeAudioUtilTest.streams;
import static com.jalnorex.karaoke.debug.ffmpeg.EncodeAudioUtilTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalnorex.karaoke.debug.network.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FFmpegDebugActivityTest {

    @Test
    public void theNamedVideoIsCopiedWithoutItsAudioAndTheOutputLogged() throws Exception {
        // The input must have exactly this name, because that is the file the activity processes.
        makeVideo(Song.appVideoDirectory + "MTQzODI3NDQ3NS40MDgx.mp4");
        // The old output is deleted, so the stream check below can only see this run's file.
        new File(Song.getKaraokeVideoPath()).delete();

        // setup() runs the activity through its start-up callbacks, which is where the command
        // begins.
        Robolectric.buildActivity(FFmpegDebugActivity.class).setup();
        waitFor(() -> !logged("LOG >> onSuccess").isEmpty());

        // The output has only a video stream, so the audio was dropped.
        assertEquals(List.of("video"), streams(Song.getKaraokeVideoPath()));
        assertFalse(logged("LOG >> onProgress").isEmpty());
    }

    @Test
    public void withoutTheVideoTheFailureIsLogged() throws Exception {
        // The input is deleted first, so the failure path runs even if an earlier test created it.
        new File(Song.appVideoDirectory + "MTQzODI3NDQ3NS40MDgx.mp4").delete();

        Robolectric.buildActivity(FFmpegDebugActivity.class).setup();
        waitFor(() -> !logged("LOG >> onFailure").isEmpty());

        // The failure message carries ffmpeg's own error text for the missing input.
        assertTrue(logged("LOG >> onFailure").get(0).contains("MTQzODI3NDQ3NS40MDgx.mp4: No such file or directory"));
        assertTrue(logged("LOG >> onSuccess").isEmpty());
    }

    private static List<String> logged(String start) {
        // Returns whole messages that contain the text anywhere, unlike the helper in
        // MyExoPlayerTest, which trims to the key.
        return ShadowLog.getLogsForTag("MyApp").stream().map(item -> item.msg)
                .filter(msg -> msg.contains(start)).collect(Collectors.toList());
    }
}
