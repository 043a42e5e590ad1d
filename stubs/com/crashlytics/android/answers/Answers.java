package com.crashlytics.android.answers;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

/**
 * Stand-in for Crashlytics Answers: each event is written to the Android log.
 */
public class Answers extends Kit {

    public static Answers getInstance() {
        Answers answers = Fabric.getKit(Answers.class);
        // Without a registered kit this stub makes a new Answers, but the library's getInstance
        // makes none.
        return answers != null ? answers : new Answers();
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", event.toString());
    }

    public void logRating(RatingEvent event) {
        Log.i("Answers", event.toString());
    }

    public void logShare(ShareEvent event) {
        Log.i("Answers", event.toString());
    }
}
