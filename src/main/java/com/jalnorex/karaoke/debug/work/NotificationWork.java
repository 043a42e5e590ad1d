/*
 * Runs as a WorkManager worker that turns a push payload into a notification. doWork reads a JSON
 * string from the input data under PushNotification.TAG, parses it with Gson and dispatches on the
 * type: type 2 shows only when the id list is non-empty and logs an analytics event, type 3 shows
 * and logs one, type 4 only shows, and other types are ignored. Any exception is reported to
 * Crashlytics.
 */
package com.jalnorex.karaoke.debug.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.jalnorex.karaoke.debug.network.model.PushNotification;

import brameno.library.BuildConfig;
import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.utils.Log;

public class NotificationWork extends Worker {

    public NotificationWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // A missing key gives null, and Gson returns null for a null string, which the check below
        // handles.
        String message = getInputData().getString(PushNotification.TAG);
        Log.info("LOG >> message >> doWork() " + getId() + "   " + message);
        try {
            PushNotification pushNotification = new Gson().fromJson(message, PushNotification.class);
            if (pushNotification != null) {
                // This is the library's debug flag, so the message text is logged only when the
                // library is a debug build.
                if (BuildConfig.DEBUG) {
                    Log.info("message >> " + pushNotification.getMsg());
                }
                switch (pushNotification.getType()) {
                    case 2:
                        if (pushNotification.getIds() != null && pushNotification.getIds().size() > 0) {
                            pushNotification.showNotification(getApplicationContext());
                            FirebaseAnalyticsUtil.logEvent("Push", "Got", "Got push notification song");
                        }
                        break;

                    case 3:
                        pushNotification.showNotification(getApplicationContext());
                        FirebaseAnalyticsUtil.logEvent("Push", "Got", "Got push notification link");
                        break;

                    case 4:
                        pushNotification.showNotification(getApplicationContext());
                        break;

                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Success is returned even when parsing or display fails, so WorkManager never retries
        // this work.
        return Result.success();
    }
}
