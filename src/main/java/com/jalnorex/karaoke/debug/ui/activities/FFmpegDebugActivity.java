/*
 * Debug screen around the shared FFmpeg instance. onCreate fetches it and starts loading the
 * binary, and copyVideoWithoutAudio runs one fixed command through it, passing results to a
 * logging handler.
 */
package com.jalnorex.karaoke.debug.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.jalnorex.karaoke.debug.network.model.Song;

import brameno.library.utils.Log;

/**
 * Debug screen that loads the FFmpeg binary on create. On devices without support, the exception
 * is logged and nothing else happens.
 */
public class FFmpegDebugActivity extends AppCompatActivity {

    private FFmpeg ffmpeg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ffmpeg = FFmpeg.getInstance(this);
        loadFFmpeg();
    }

    private void loadFFmpeg() {
        try {
            ffmpeg.loadBinary(new FFmpegLoadBinaryHandler(this));
        } catch (FFmpegNotSupportedException e) {
            // FFmpeg is not supported on this device
            Log.logException(e);
        }
    }

    /**
     * Needs onCreate to have set ffmpeg first. -an drops the audio stream, -vcodec copy copies
     * video without re-encoding, and -y overwrites the karaoke video file.
     */
    final void copyVideoWithoutAudio() {
        String audioCommand = "-y -i " + Song.appVideoDirectory + "MTQzODI3NDQ3NS40MDgx.mp4 -an -vcodec copy " + Song.getKaraokeVideoPath();
        // Splitting on single spaces means a directory path containing a space would break into
        // separate arguments.
        String[] audioCommandAsArray = audioCommand.split(" ");
        try {
            ffmpeg.execute(audioCommandAsArray, new FFmpegExecuteLogger(this));
        } catch (FFmpegCommandAlreadyRunningException e) {
            Log.logException(e);
        }
    }
}
