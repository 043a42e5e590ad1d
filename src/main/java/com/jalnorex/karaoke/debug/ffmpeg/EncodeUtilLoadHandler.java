/*
 * Receives the result of EncodeAudioUtil's binary load. Success sets isEncodeSupport, which lets
 * getInstance keep the instance, while failure leaves the flag false and kills any running FFmpeg
 * processes.
 */
package com.jalnorex.karaoke.debug.ffmpeg;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

import brameno.library.utils.Log;

class EncodeUtilLoadHandler extends LoadBinaryResponseHandler
{
    final EncodeAudioUtil encodeUtil;

    EncodeUtilLoadHandler(EncodeAudioUtil encodeUtil)
    {
        super();
        this.encodeUtil = encodeUtil;
    }

    // loading the binary finished
    @Override
    public void onFinish()
    {
        Log.debug("loadBinary-" + "onFinish");
    }

    @Override
    public void onFailure()
    {
        Log.error("loadBinary-" + "onFailure");
        encodeUtil.ffmpeg.killRunningProcesses();
    }

    @Override
    public void onSuccess()
    {
        encodeUtil.isEncodeSupport = true;
        Log.debug("loadBinary-" + "onSuccess");
    }
}
