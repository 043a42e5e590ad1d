package com.crashlytics.android.answers;

/**
 * Stand-in for Answers' RatingEvent: the rated content's name.
 */
public class RatingEvent {
    private String contentName;

    public RatingEvent putContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    @Override
    public String toString() {
        return "RatingEvent " + contentName;
    }
}
