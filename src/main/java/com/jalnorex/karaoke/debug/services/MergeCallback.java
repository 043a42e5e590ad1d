/*
 * Forwards FFmpeg helper callbacks for a merge to the event bus as MergeEventBus events. Each
 * event carries the song the service holds at that moment. Failure and success are posted only for
 * the MERGE_AUDIO_WITH_VIDEO_5 step, while progress messages from every step are posted as
 * PROGRESSING.
 */
package com.jalnorex.karaoke.debug.services;

import com.jalnorex.karaoke.debug.eventbus.EnumEventBus;
import com.jalnorex.karaoke.debug.eventbus.MergeEventBus;
import com.jalnorex.karaoke.debug.ffmpeg.FFmpegExecuteBinaryResponseHelper;

import brameno.library.utils.Log;

import org.greenrobot.eventbus.EventBus;

class MergeCallback implements FFmpegExecuteBinaryResponseHelper.Callback {

    /**
     * The song field is read from this service at each callback, not copied here.
     */
    final MergeIntentService service;

    MergeCallback(MergeIntentService service) {
        this.service = service;
    }


    @Override
    public void onFailure(FFmpegExecuteBinaryResponseHelper.AUDIO_FFMPEG type, String full_message, String trimmedMessage) {
        Log.error(type + "     " + full_message);
        Log.error(trimmedMessage);
        // Failures from other step types are only logged.
        switch (type) {
            case MERGE_AUDIO_WITH_VIDEO_5:
                // The event carries the full FFmpeg message, not the trimmed one.
                EventBus.getDefault().post(new MergeEventBus(EnumEventBus.ERROR, service.song, full_message));
                break;
        }
    }

    @Override
    public void onSuccess(FFmpegExecuteBinaryResponseHelper.AUDIO_FFMPEG type, String outputPath) {
        Log.info(type + "     " + outputPath);
        switch (type) {
            case MERGE_AUDIO_WITH_VIDEO_5:
                // On success, the event's text is the output file path.
                EventBus.getDefault().post(new MergeEventBus(EnumEventBus.SUCCESS, service.song, outputPath));
                break;

        }
    }

    @Override
    public void onProgress(FFmpegExecuteBinaryResponseHelper.AUDIO_FFMPEG type, String message) {
        Log.debug(type);
        EventBus.getDefault().post(new MergeEventBus(EnumEventBus.PROGRESSING, service.song, message));
    }
}
