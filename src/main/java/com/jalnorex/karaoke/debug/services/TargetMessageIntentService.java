/*
 * start launches this service, but onHandleIntent has an empty body, so any work done on a start
 * comes only from BaseIntentService.
 */
package com.jalnorex.karaoke.debug.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import brameno.library.base.BaseIntentService;

public class TargetMessageIntentService extends BaseIntentService {

    public TargetMessageIntentService() {
        super(TargetMessageIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

    }


    public static void start(Context context) {
        Intent intent = new Intent(context, TargetMessageIntentService.class);
        context.startService(intent);
    }
}
