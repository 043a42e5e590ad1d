package com.github.hiteshsondhi88.libffmpeg;

// Stand-in for the libffmpeg wrapper (com.github.hiteshsondhi88.libffmpeg): the start and finish
// calls that both of its response handlers share.
public interface ResponseHandler {

    void onStart();

    void onFinish();
}
