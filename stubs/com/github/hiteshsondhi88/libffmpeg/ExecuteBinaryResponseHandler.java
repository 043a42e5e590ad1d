package com.github.hiteshsondhi88.libffmpeg;

// Stand-in for the libffmpeg wrapper (com.github.hiteshsondhi88.libffmpeg): an execute handler
// that does nothing until a subclass overrides it.
public class ExecuteBinaryResponseHandler implements FFmpegExecuteResponseHandler {

    @Override
    public void onSuccess(String message) {
    }

    @Override
    public void onProgress(String message) {
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
