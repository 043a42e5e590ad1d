/*
 * Command object: a caller sets the target player and an ExoState, then runs it, and run() turns
 * that state into one call on the player. A null player only logs an error.
 */
package com.jalnorex.karaoke.debug.player;

import android.content.Context;
import android.media.AudioManager;

import brameno.library.base.MyApplication;
import brameno.library.utils.Log;

import lombok.Data;

/**
 * Lombok generates the getters and setters used to set state and exoPlayer, plus equals, hashCode
 * and toString.
 */
@Data
public class MyExoRunnable implements Runnable {
    private ExoState state = ExoState.Idle;
    private MyExoPlayer exoPlayer;

    @Override
    public void run() {
        if (exoPlayer == null) {
            Log.error("exoPlayer is null, you need to see ExoPlayer.");
            return;
        }
        switch (state) {
            case Idle:
                exoPlayer.setSkipSilenceEnabled(true);
                break;
            case Play:
                exoPlayer.start();
                break;
            case Pause:
                exoPlayer.pause();
                break;
            case Volume:
                // Passes the current music-stream volume index from the system AudioManager to the
                // player as its volume.
                AudioManager audioManager = (AudioManager) MyApplication.appContext.getSystemService(Context.AUDIO_SERVICE);
                exoPlayer.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                break;
            case Mute:
                exoPlayer.setMuted(true);
                break;
            case Unmute:
                exoPlayer.setMuted(false);
                break;
            // End falls through to Stop: it rewinds to position 0, then makes the same
            // skip-silence call as Stop.
            case End:
                exoPlayer.seekTo(0);
                // no break;
            case Stop:
                exoPlayer.setSkipSilenceEnabled(true);
                break;
        }
    }
}
