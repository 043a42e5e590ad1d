/*
 * Sends an increase-sing request for a song in the background. start puts the song in the intent
 * under "EXTRA", and onHandleIntent reads it back and runs TaskIncreaseSing with an
 * IncreaseSingObserver.
 */
package com.jalnorex.karaoke.debug.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.network.task.TaskIncreaseSing;

import io.reactivex.disposables.CompositeDisposable;

import brameno.library.base.BaseIntentService;

public class IncreaseSingIntentService extends BaseIntentService {

    private CompositeDisposable disposables = new CompositeDisposable();

    public IncreaseSingIntentService() {
        super(IncreaseSingIntentService.class.getSimpleName());
    }

    public static void start(@NonNull Context context, @Nullable Song song) {
        Intent intent = new Intent(context, IncreaseSingIntentService.class);
        // A null song is stored as is and reaches TaskIncreaseSing as null.
        intent.putExtra("EXTRA", song);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        final Song song = (Song) intent.getSerializableExtra("EXTRA");
        TaskIncreaseSing taskIncreaseSing = new TaskIncreaseSing(this, song);
        // The task's disposable is kept in this service's field.
        disposables.add(taskIncreaseSing.execute(new IncreaseSingObserver(this, taskIncreaseSing)));
    }

}
