/*
 * Receives the callbacks of an FFmpeg command run and writes each success, progress and failure
 * message to the info log behind a fixed "LOG >>" prefix; the start and finish callbacks do
 * nothing.
 */
package com.jalnorex.karaoke.debug.ui.activities;

import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;

import brameno.library.utils.Log;

class FFmpegExecuteLogger implements FFmpegExecuteResponseHandler {

    final FFmpegDebugActivity activity;

    FFmpegExecuteLogger(FFmpegDebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        Log.info("LOG >> onSuccess : " + message);
    }

    @Override
    public void onProgress(String message) {
        Log.info("LOG >> onProgress : " + message);
    }

    @Override
    public void onFailure(String message) {
        Log.info("LOG >> onFailure : " + message);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }
}
