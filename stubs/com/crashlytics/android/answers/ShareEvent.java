package com.crashlytics.android.answers;

/**
 * Stand-in for Answers' ShareEvent: the share method.
 */
public class ShareEvent {
    private String method;

    public ShareEvent putMethod(String method) {
        this.method = method;
        return this;
    }

    @Override
    public String toString() {
        return "ShareEvent " + method;
    }
}
