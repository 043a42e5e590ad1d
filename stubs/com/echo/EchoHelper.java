package com.echo;

import android.content.Context;

/**
 * Stand-in for EchoHelper (com.echo), which plays the microphone back into a plugged headset
 * while recording. Here it only holds the headset state and whether it was released; it drives
 * no audio device, so there is no echo to stop.
 */
public class EchoHelper {
    private boolean headsetPlugged = false;
    private boolean released = false;

    public EchoHelper(Context context) {
    }

    public void setHeadsetPlugged(boolean plugged) {
        headsetPlugged = plugged;
    }

    public void stop() {
    }

    public void release() {
        released = true;
    }
}
