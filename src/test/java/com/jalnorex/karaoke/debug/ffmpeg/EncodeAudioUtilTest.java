/*
 * Checks the ffmpeg audio pipeline under Robolectric by making a real test video with the host's
 * ffmpeg binary, running the app's extraction steps on it, and probing each output with the host's
 * ffprobe. The first test drives FFmpegExecuteBinaryResponseHelper from step 1 and records every
 * callback in order. The second shows EncodeAudioUtil refusing a second command while one is still
 * running. makeVideo, streams and waitFor are static so other tests can reuse them, and every wait
 * must idle the main looper because Robolectric runs work posted there only when told to.
 */
package com.jalnorex.karaoke.debug.ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.jalnorex.karaoke.debug.network.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class EncodeAudioUtilTest {

    @Test
    public void theExtractStepsGiveSilentVideoStereoWavAndLeftChannelWav() throws Exception {
        Song song = new Song();
        song.setUrl("song");
        // The input is written at the video path that Song gives for this song, so the helper
        // finds it with no further setup.
        makeVideo(song.getVideoFilePath());
        // Each success adds the step's name and each failure a "failure ..." line, so the list
        // records both the order and the outcome of the steps.
        List<String> results = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FFmpegExecuteBinaryResponseHelper helper = new FFmpegExecuteBinaryResponseHelper(activity, song,
                new FFmpegExecuteBinaryResponseHelper.Callback() {
                    @Override
                    public void onProgress(FFmpegExecuteBinaryResponseHelper.AUDIO_FFMPEG type, String message) {
                    }

                    @Override
                    public void onFailure(FFmpegExecuteBinaryResponseHelper.AUDIO_FFMPEG type, String cmd, String message) {
                        results.add("failure " + type + " " + message);
                    }

                    @Override
                    public void onSuccess(FFmpegExecuteBinaryResponseHelper.AUDIO_FFMPEG type, String cmd) {
                        results.add(type.toString());
                    }
                });
        // Waits until the encoder reports support, so no step starts before the encoder is ready.
        waitFor(EncodeAudioUtil.getInstance(activity)::isEncodeSupport);

        // Starting at 1 runs all three steps one after another, as the expected list below shows.
        helper.runOperation(1);
        // Ends the wait once all three steps have succeeded or as soon as any step fails, so a
        // failure appears in the assertion instead of as a 60-second timeout.
        waitFor(() -> results.size() == 3 || results.stream().anyMatch(r -> r.startsWith("failure")));

        assertEquals(List.of("EXTRACT_VIDEO_1", "EXTRACT_WAV_2", "EXTRACT_AUDIO_LEFT_RIGHT_3"), results);
        // The karaoke video keeps only its video stream, the left-right file is stereo audio, and
        // the left sound file is mono audio.
        assertEquals(List.of("video"), streams(Song.getKaraokeVideoPath()));
        assertEquals(List.of("audio,2"), streams(Song.getAudioLeftRightPath()));
        assertEquals(List.of("audio,1"), streams(Song.getLeftSoundPath()));
    }

    @Test
    public void aCommandWhileOneRunsGoesToTheFailureCallback() throws Exception {
        EncodeAudioUtil encoder = loadedEncoder();
        List<String> failures = new ArrayList<>();
        // A 20-second sine read at real-time speed (-re) keeps this first command busy while the
        // second one is sent.
        encoder.runCommand("-y -re -f lavfi -i sine=duration=20 -f null -", new ExecuteBinaryResponseHandler());

        encoder.runCommand("-version", new ExecuteBinaryResponseHandler() {
            @Override
            public void onFailure(String message) {
                failures.add(message);
            }
        });
        // Cancels the long command so it does not keep running into later tests.
        encoder.cancelEncoding();

        assertEquals(1, failures.size());
        assertTrue(failures.get(0).contains("FFmpegCommandAlreadyRunningException"));
    }

    private EncodeAudioUtil loadedEncoder() throws InterruptedException {
        // Uses the application context, so this path needs no activity.
        EncodeAudioUtil encoder = EncodeAudioUtil.getInstance(RuntimeEnvironment.getApplication());
        waitFor(encoder::isEncodeSupport);
        return encoder;
    }

    public static void makeVideo(String video) throws Exception {
        // One second of a 64x48 test pattern at 10 frames per second, plus a 440 Hz tone made
        // stereo, encoded as mpeg4 video with aac audio.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10",
                "-f", "lavfi", "-i", "sine=frequency=440", "-ac", "2", "-t", "1", "-c:v", "mpeg4", "-c:a", "aac", video).start();
        // A missing ffmpeg binary or a failed encode makes the test fail here, before the app's
        // code runs.
        assertEquals(0, ffmpeg.waitFor());
    }

    public static List<String> streams(String path) throws Exception {
        // ffprobe prints one CSV line per stream with its codec type and channel count.
        Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,channels",
                "-of", "csv=p=0", path).start();
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(ffprobe.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A video stream has no channel count, so "video," loses its trailing comma and
                // becomes "video", while an audio line stays as, for example, "audio,2".
                lines.add(line.trim().replaceAll(",$", ""));
            }
        }
        // The exit code is checked only after all output has been read, so the process is never
        // left waiting on a full pipe.
        assertEquals(0, ffprobe.waitFor());
        return lines;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The cap is 60 seconds, and reaching it does not fail the test: the caller's next
        // assertion reports what did not happen.
        long deadline = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            // Runs whatever has been posted to the main looper, which is how callbacks from the
            // code under test get delivered.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
