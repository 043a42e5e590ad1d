/*
 * Sends a song request by title in the background. requestSong stores the title under "TITLE", and
 * onHandleIntent reads it and runs TaskRequestSing with a RequestSongObserver.
 */
package com.jalnorex.karaoke.debug.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnorex.karaoke.debug.network.task.TaskRequestSing;

import io.reactivex.disposables.CompositeDisposable;

import brameno.library.base.BaseIntentService;

public class RequestSongIntentService extends BaseIntentService {

    public RequestSongIntentService() {
        super(RequestSongIntentService.class.getSimpleName());
    }

    public static void requestSong(@NonNull Context context, @Nullable String title) {
        Intent intent = new Intent(context, RequestSongIntentService.class);
        // A null title is stored as is and reaches TaskRequestSing as null.
        intent.putExtra("TITLE", title);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        final String title = intent.getStringExtra("TITLE");
        TaskRequestSing taskRequestSing = new TaskRequestSing(this, title);
        // A CompositeDisposable local to this method; nothing refers to it after the method
        // returns.
        CompositeDisposable disposables = new CompositeDisposable();
        disposables.add(taskRequestSing.execute(new RequestSongObserver(this, taskRequestSing)));

    }
}
