package com.github.hiteshsondhi88.libffmpeg;

// Stand-in for the libffmpeg wrapper (com.github.hiteshsondhi88.libffmpeg): told whether the
// ffmpeg binary could be made ready.
public interface FFmpegLoadBinaryResponseHandler extends ResponseHandler {

    void onFailure();

    void onSuccess();
}
