/*
 * Handles the result of loading the FFmpeg binary. A failure is only logged as an error, while
 * success runs the base handler's success step and then has the activity copy the video without
 * audio.
 */
package com.jalnorex.karaoke.debug.ui.activities;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

import brameno.library.utils.Log;

class FFmpegLoadBinaryHandler extends LoadBinaryResponseHandler {

    final FFmpegDebugActivity activity;

    FFmpegLoadBinaryHandler(FFmpegDebugActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        Log.error("onFailure");
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        activity.copyVideoWithoutAudio();
    }
}
