package com.jalnorex.karaoke.debug.ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

// FFmpegExecuteBinaryResponseHelper needs classes of other areas (Song, MyApplication, Crashlytics,
// the dialogs), so its first three steps are run here as it runs them: the same commands through
// EncodeAudioUtil, each started from the success of the one before.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EncodeAudioUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theExtractStepsGiveSilentVideoStereoWavAndLeftChannelWav() throws Exception {
        String video = makeVideo();
        String karaoke = folder.getRoot() + "/karaoke.mp4";
        String leftRight = folder.getRoot() + "/audio_left_right.wav";
        String left = folder.getRoot() + "/left_sound.wav";
        EncodeAudioUtil encoder = loadedEncoder();
        List<String> results = new ArrayList<>();
        encoder.runCommand(CommandEncodeAudioUtil.extractVideo(video, karaoke), new ExecuteBinaryResponseHandler() {
            @Override
            public void onSuccess(String message) {
                results.add("success");
                if (results.size() == 1) {
                    encoder.runCommand(CommandEncodeAudioUtil.toStereo(video, leftRight), this);
                } else if (results.size() == 2) {
                    encoder.runCommand(CommandEncodeAudioUtil.extractLeftRight(leftRight, left, folder.getRoot() + "/right_singer.wav"), this);
                }
            }

            @Override
            public void onFailure(String message) {
                results.add("failure " + message);
            }
        });
        waitFor(() -> results.size() == 3 || results.stream().anyMatch(r -> r.startsWith("failure")));

        assertEquals(List.of("success", "success", "success"), results);
        assertEquals(List.of("video"), streams(karaoke));
        assertEquals(List.of("audio,2"), streams(leftRight));
        assertEquals(List.of("audio,1"), streams(left));
    }

    @Test
    public void aCommandWhileOneRunsGoesToTheFailureCallback() throws Exception {
        EncodeAudioUtil encoder = loadedEncoder();
        List<String> failures = new ArrayList<>();
        encoder.runCommand("-y -re -f lavfi -i sine=duration=20 -f null -", new ExecuteBinaryResponseHandler());

        encoder.runCommand("-version", new ExecuteBinaryResponseHandler() {
            @Override
            public void onFailure(String message) {
                failures.add(message);
            }
        });
        encoder.cancelEncoding();

        assertEquals(1, failures.size());
        assertTrue(failures.get(0).contains("FFmpegCommandAlreadyRunningException"));
    }

    private EncodeAudioUtil loadedEncoder() throws InterruptedException {
        EncodeAudioUtil encoder = EncodeAudioUtil.getInstance(RuntimeEnvironment.getApplication());
        waitFor(encoder::isEncodeSupport);
        return encoder;
    }

    private String makeVideo() throws Exception {
        String video = folder.getRoot() + "/song.mp4";
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10",
                "-f", "lavfi", "-i", "sine=frequency=440", "-ac", "2", "-t", "1", "-c:v", "mpeg4", "-c:a", "aac", video).start();
        assertEquals(0, ffmpeg.waitFor());
        return video;
    }

    private static List<String> streams(String path) throws Exception {
        Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,channels",
                "-of", "csv=p=0", path).start();
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(ffprobe.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line.trim().replaceAll(",$", ""));
            }
        }
        assertEquals(0, ffprobe.waitFor());
        return lines;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
