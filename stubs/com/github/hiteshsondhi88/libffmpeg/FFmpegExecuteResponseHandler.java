package com.github.hiteshsondhi88.libffmpeg;

// Stand-in for the libffmpeg wrapper (com.github.hiteshsondhi88.libffmpeg): told each output line
// of an ffmpeg run, then its whole output on success or failure.
public interface FFmpegExecuteResponseHandler extends ResponseHandler {

    void onSuccess(String message);

    void onProgress(String message);

    void onFailure(String message);
}
