package com.github.hiteshsondhi88.libffmpeg;

// Stand-in for the libffmpeg wrapper (com.github.hiteshsondhi88.libffmpeg): a load handler that
// does nothing until a subclass overrides it.
public class LoadBinaryResponseHandler implements FFmpegLoadBinaryResponseHandler {

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
