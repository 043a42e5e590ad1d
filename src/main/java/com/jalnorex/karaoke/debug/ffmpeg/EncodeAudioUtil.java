/*
 * Holds one shared FFmpeg wrapper. Construction loads the binary asynchronously through
 * EncodeUtilLoadHandler, which sets isEncodeSupport only on success. getInstance rebuilds the
 * shared object while that flag is still false, so each call retries the load until one succeeds.
 * runCommand stores the command text in cmd, and Lombok's generated getCmd lets response handlers
 * quote it in reports.
 */
package com.jalnorex.karaoke.debug.ffmpeg;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import brameno.library.utils.Log;
import lombok.Data;

@Data
public class EncodeAudioUtil
{
    private Object tag = null;
    private Context context = null;
    FFmpeg ffmpeg = null;
    private String cmd = null;
    /**
     * Package-private so EncodeUtilLoadHandler can set it; it stays false until the load succeeds.
     */
    boolean isEncodeSupport = false;

    public EncodeAudioUtil(Context context)
    {
        setContext(context);
        setFfmpeg(FFmpeg.getInstance(context));
        loadBinary();
    }

    private static EncodeAudioUtil instance = null;

    public static EncodeAudioUtil getInstance(Context context)
    {
        // recreate the instance while the binary is not loaded yet
        if (instance != null && !instance.isEncodeSupport)
            instance = new EncodeAudioUtil(context);
        if (instance == null)
            instance = new EncodeAudioUtil(context);
        return instance;
    }

    public void cancelEncoding()
    {
        ffmpeg.killRunningProcesses();
    }

    private void loadBinary()
    {
        try
        {
            ffmpeg.loadBinary(new EncodeUtilLoadHandler(this));
        } catch (FFmpegNotSupportedException e)
        {
            Log.error("loadBinary-" + "[Handle if FFmpeg is not supported by device]" + e);
            isEncodeSupport = false;
        }
    }

    public void runCommand(@NonNull String ffmpegCmd, ExecuteBinaryResponseHandler callback)
    {
        setCmd(ffmpegCmd);
        Log.info("ffmpeg : " + ffmpegCmd);
        // An empty command runs nothing, and the callback is never invoked.
        if (!TextUtils.isEmpty(ffmpegCmd))
        {
            try
            {
                // Splitting on single spaces means no argument can itself contain a space.
                final String[] parameters = ffmpegCmd.trim().split(" ");
                ffmpeg.execute(parameters, callback);
            } catch (FFmpegCommandAlreadyRunningException e)
            {
                // A command that is already running is reported through the handler's onFailure
                // instead of being thrown.
                callback.onFailure("" + e);
            }
        }
    }
}
