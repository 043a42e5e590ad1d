/*
 * Handles Firebase Cloud Messaging. Data messages that carry a JSON push payload are parsed with
 * Gson into a PushNotification and scheduled. A new device token is stored in the app settings,
 * flagged as new, and sent for registration through RegisterTokenIntentService.register.
 */
package com.jalnorex.karaoke.debug.services;

import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.jalnorex.karaoke.debug.network.model.PushNotification;

import io.reactivex.disposables.CompositeDisposable;

import brameno.library.base.MyApplication;
import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.model.SettingApp;
import brameno.library.utils.Log;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Check if message contains a data payload.
        Log.info("LOG >> Message >> From: " + remoteMessage.getFrom());
        if (remoteMessage.getData().size() > 0) {
            Log.info("LOG >> Message data payload: " + remoteMessage.getData());
            // The payload is read from the "message" key, with a fallback to "default" when that
            // is missing or empty; if both are empty, nothing is scheduled.
            String payloadJson = remoteMessage.getData().get("message");
            if (TextUtils.isEmpty(payloadJson)) {
                payloadJson = remoteMessage.getData().get("default");
            }
            if (!TextUtils.isEmpty(payloadJson)) {
                // Malformed JSON, or a failure inside schedule, is sent to Crashlytics and not
                // rethrown.
                try {
                    Log.info("message >> payload size >> " + payloadJson.length());
                    PushNotification pushResult = new Gson().fromJson(payloadJson, PushNotification.class);
                    // Gson returns null when the JSON text is the literal null, so this check
                    // skips scheduling in that case.
                    if (pushResult != null) {
                        Log.info("LOG >> pushResult : " + pushResult.getTitle());
                        pushResult.schedule();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.info("LOG >> Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.info("LOG >> onNewToken : " + token);
        if (!TextUtils.isEmpty(token)) {
            SettingApp settingApp = MyApplication.getSettingApp();
            // The new-token flag, together with a non-empty token, is what lets register send the
            // token to the server.
            settingApp.setDeviceToken(token);
            settingApp.setOnNewToken(true);
            settingApp.save(this);

            // A fresh CompositeDisposable is passed because this service keeps none; nothing holds
            // on to it afterwards.
            RegisterTokenIntentService.register(this, new CompositeDisposable());
            FirebaseAnalyticsUtil.logEvent("Token", "Got", "Got new token");
        }

    }
}
