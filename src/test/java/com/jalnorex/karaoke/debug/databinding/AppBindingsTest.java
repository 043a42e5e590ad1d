/*
 * Robolectric tests that run app code which fills layouts and check what the views show:
 * SongHolder binding one song row, PlayerTimerView following a MyExoPlayer, and PlayerVolumeView
 * tied to the music stream. Views get the AppTheme through a theme wrapper over the application.
 * The timer test depends on ffmpeg to make a short sound file and on the main looper being idled
 * by hand, because player callbacks and timer ticks are queued there.
 */
package com.jalnorex.karaoke.debug.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.network.model.Home;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.player.MyExoPlayer;
import com.jalnorex.karaoke.debug.ui.adapter.holder.SongHolder;
import com.jalnorex.karaoke.debug.ui.fragments.view.PlayerTimerView;
import com.jalnorex.karaoke.debug.ui.fragments.view.PlayerVolumeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * App layouts through the code that fills them: a song row, the player's timer and volume bars.
 */
@RunWith(RobolectricTestRunner.class)
public class AppBindingsTest {

    /**
     * JUnit deletes the folder and its contents after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The theme wrapper lets the views' theme attributes resolve from AppTheme, which the bare
     * application context would not give them.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void songHolderShowsTheSongInItsRow() {
        // The holder reads the home data while binding, so it must be set first.
        MyApplication.setHome(new Home());
        Song song = new Song();
        song.setTitle("Moonlight");
        song.setAlbum("Album 7");
        song.setDuration("3:45");
        // 2 MiB, given in bytes.
        song.setSize(2 * 1024 * 1024);
        song.setCountSing(1234567);
        song.setGender("female");
        song.setUrl("moonlight");
        ItemSongBinding binding = ItemSongBinding.inflate(LayoutInflater.from(context), null, false);

        // Binds position 0 of the list into the row's views.
        new SongHolder(null, binding).bindSongItem(List.of(song), 0);

        View row = binding.getRoot();
        assertEquals("Moonlight", text(row, R.id.txtTitle));
        assertEquals("Album 7", text(row, R.id.txtAlbum));
        assertEquals("3:45", text(row, R.id.txtDuration));
        assertEquals(View.VISIBLE, row.findViewById(R.id.rowDuration).getVisibility());
        // The count is shown with thousands separators, 1234567 becoming "1,234,567".
        assertEquals("1,234,567", text(row, R.id.txtSing));
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageGender).getVisibility());
        // No video file saved for the song yet.
        assertEquals(View.GONE, row.findViewById(R.id.imageFileMusic).getVisibility());
    }

    @Test
    public void timerShowsThePlayersPositionAndLength() throws Exception {
        File wav = new File(folder.getRoot(), "song.wav");
        // ffmpeg, which must be on the PATH, writes 2 seconds of a sine tone; any exit code other
        // than 0 fails the test.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=duration=2", wav.getPath())
                .start().waitFor());
        MyExoPlayer player = new MyExoPlayer(context);
        player.prepare(wav.getPath());
        // until ffprobe has read the length (an unknown length, C.TIME_UNSET, reads as 1 here)
        for (int i = 0; i < 400 && player.getDuration() < 1000; i++) {
            // 400 passes of 50 ms cap the wait at about 20 seconds.
            Thread.sleep(50);
            // Runs the tasks the player has posted to the main looper, which the length waits on.
            shadowOf(Looper.getMainLooper()).idle();
        }
        PlayerTimerView timer = new PlayerTimerView(context);

        timer.setPlayer(null, player);
        timer.startTimer();
        // Runs the timer's first update, which fills in the labels and the bar's maximum.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("0:00", text(timer, R.id.txtTimeStart));
        assertEquals("0:02", text(timer, R.id.txtTimeEnd));
        // The maximum is in milliseconds, so the 2-second file gives 2000.
        assertEquals(2000, timer.getProgressBar().getMax());

        // a finger held on the bar past the next tick keeps it where the finger is
        timer.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // A laid-out 400-pixel width gives the bar a real size for the touch below.
        timer.layout(0, 0, 400, timer.getMeasuredHeight());
        SeekBar bar = timer.getProgressBar();
        // A press at three quarters of the width maps to about 1500 of 2000; padding and thumb
        // offset account for the tolerance of 100.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
                bar.getWidth() * 3 / 4f, bar.getHeight() / 2f, 0));
        int held = bar.getProgress();
        // Moves the looper clock 1.1 seconds ahead, past the next timer tick, with no ACTION_UP
        // sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(1500, held, 100);
        // The tick left the bar where it was, since the finger is still down.
        assertEquals(held, bar.getProgress());
        timer.stopTimer();
    }

    @Test
    public void volumeBarFollowsAndSetsTheMusicStream() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Flags 0 sets the volume without showing any volume UI.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        PlayerVolumeView volume = new PlayerVolumeView(context);

        // The bar takes its maximum and current value from the music stream.
        volume.setupUI(null);

        SeekBar bar = volume.findViewById(R.id.progressBarVolume);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        assertEquals(4, bar.getProgress());
        // Progress set from code must still reach the stream, not only a drag by the user.
        bar.setProgress(7);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    private static String text(View parent, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
