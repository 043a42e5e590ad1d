package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Stand-in for the libffmpeg wrapper (com.github.hiteshsondhi88.libffmpeg), whose own binaries
// run on Android only: it runs Debian's ffmpeg through ProcessBuilder, one command at a time,
// and reports to the handlers on the main thread.
public class FFmpeg {
    private static final File binary = new File("/usr/bin/ffmpeg");
    private static FFmpeg instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Process process;
    private volatile Process killed;

    private FFmpeg() {
    }

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    // Ready when ffmpeg is installed; otherwise the device is not supported.
    public void loadBinary(FFmpegLoadBinaryResponseHandler responseHandler) throws FFmpegNotSupportedException {
        if (!binary.canExecute()) {
            // Here a missing /usr/bin/ffmpeg is the unsupported case, while the library throws
            // this for a CPU it ships no binary for.
            throw new FFmpegNotSupportedException(binary + " is not installed");
        }
        responseHandler.onStart();
        handler.post(() -> {
            responseHandler.onSuccess();
            responseHandler.onFinish();
        });
    }

    public void execute(String[] cmd, FFmpegExecuteResponseHandler responseHandler) throws FFmpegCommandAlreadyRunningException {
        List<String> command = new ArrayList<>();
        command.add(binary.getPath());
        command.addAll(Arrays.asList(cmd));
        Process started;
        synchronized (this) {
            if (process != null) {
                throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running, only one command runs at a time");
            }
            responseHandler.onStart();
            try {
                started = new ProcessBuilder(command).redirectErrorStream(true).start();
                started.getOutputStream().close();
            } catch (IOException e) {
                handler.post(() -> {
                    responseHandler.onFailure(e.toString());
                    responseHandler.onFinish();
                });
                return;
            }
            process = started;
        }
        new Thread(() -> {
            StringBuilder output = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(started.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                    String message = line;
                    handler.post(() -> {
                        // A killed command reports nothing more, not even output read before.
                        if (killed != started) {
                            responseHandler.onProgress(message);
                        }
                    });
                }
            } catch (IOException e) {
                output.append(e).append('\n');
            }
            int exitCode;
            try {
                exitCode = started.waitFor();
            } catch (InterruptedException e) {
                exitCode = -1;
            }
            synchronized (FFmpeg.this) {
                // A killed command reports nothing more.
                if (process != started) {
                    return;
                }
                process = null;
            }
            boolean success = exitCode == 0;
            handler.post(() -> {
                if (success) {
                    responseHandler.onSuccess(output.toString());
                } else {
                    responseHandler.onFailure(output.toString());
                }
                responseHandler.onFinish();
            });
        }).start();
    }

    public synchronized boolean killRunningProcesses() {
        if (process == null) {
            return false;
        }
        // Killed at once (SIGKILL): a killed command writes nothing more.
        process.destroyForcibly();
        killed = process;
        process = null;
        return true;
    }
}
