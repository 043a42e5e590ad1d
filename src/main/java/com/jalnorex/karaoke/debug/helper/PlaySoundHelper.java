/*
 * Plays a short raw sound at low volume with a brief vibration, reusing one MediaPlayer created up
 * front.
 */
package com.jalnorex.karaoke.debug.helper;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import androidx.annotation.RawRes;

public class PlaySoundHelper {
    private MediaPlayer mediaPlayer = null;
    private Vibrator vibrator = null;
    public PlaySoundHelper(Context context,@RawRes int resId){
        mediaPlayer = MediaPlayer.create(context, resId);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void playSound(){
        // MediaPlayer.create returns null when the resource cannot be prepared, and in that case
        // playSound does nothing.
        if(mediaPlayer!=null) {
            mediaPlayer.setVolume(.2f, .2f);
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            vibrator.vibrate(30);
        }
    }
}
