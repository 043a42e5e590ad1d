/*
 * Reports a song to the server in the background. reportSong puts the song under "EXTRA" and
 * starts the service, and onHandleIntent runs TaskReportSong with a ReportSongObserver.
 */
package com.jalnorex.karaoke.debug.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.network.task.TaskReportSong;

import io.reactivex.disposables.CompositeDisposable;

import brameno.library.base.BaseIntentService;

public class ReportIntentService extends BaseIntentService {

    public ReportIntentService() {
        super(ReportIntentService.class.getSimpleName());
    }

    public static void reportSong(@NonNull Context context, @Nullable Song song) {
        Intent intent = new Intent(context, ReportIntentService.class);
        intent.putExtra("EXTRA", song);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        final Song reportSong = (Song) intent.getSerializableExtra("EXTRA");
        TaskReportSong taskReportSong = new TaskReportSong(this, reportSong);
        // A new CompositeDisposable is made for each intent and stays local to this method; the
        // task's disposable is added to it and it is not used again.
        CompositeDisposable disposables = new CompositeDisposable();
        disposables.add(taskReportSong.execute(new ReportSongObserver(this, taskReportSong)));

    }
}
