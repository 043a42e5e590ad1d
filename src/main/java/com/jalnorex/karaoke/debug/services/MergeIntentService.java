/*
 * Starts an audio and video merge for the song passed under "EXTRA". It builds an
 * FFmpegExecuteBinaryResponseHelper with the song and a MergeCallback, which reports back through
 * the event bus. It then posts a first PROGRESSING event with empty text.
 */
package com.jalnorex.karaoke.debug.services;

import android.content.Intent;

import com.jalnorex.karaoke.debug.eventbus.EnumEventBus;
import com.jalnorex.karaoke.debug.eventbus.MergeEventBus;
import com.jalnorex.karaoke.debug.ffmpeg.FFmpegExecuteBinaryResponseHelper;
import com.jalnorex.karaoke.debug.network.model.Song;

import brameno.library.base.BaseIntentService;
import brameno.library.utils.Log;

import org.greenrobot.eventbus.EventBus;

public class MergeIntentService extends BaseIntentService {

    private FFmpegExecuteBinaryResponseHelper ffmpegHelper = null;

    /**
     * Package-visible so that MergeCallback can attach it to each event; it is replaced on every
     * intent.
     */
    Song song = null;
    /**
     * Created with this instance when the service is constructed, so the callback reads the song
     * field later through it.
     */
    private FFmpegExecuteBinaryResponseHelper.Callback callback = new MergeCallback(this);

    public MergeIntentService() {
        super(MergeIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        song = (Song) intent.getSerializableExtra("EXTRA");
        Log.info(song);
        ffmpegHelper = new FFmpegExecuteBinaryResponseHelper(context, song, false, callback);
        EventBus.getDefault().post(new MergeEventBus(EnumEventBus.PROGRESSING, song, ""));
    }

}
