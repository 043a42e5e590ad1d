/*
 * Observer for a report-song call that only logs: onNext logs the raw Retrofit response and
 * onError the throwable, with no state changed.
 */
package com.jalnorex.karaoke.debug.services;

import com.jalnorex.karaoke.debug.network.request.RequestReportSong;
import com.jalnorex.karaoke.debug.network.response.ResponseHome;
import com.jalnorex.karaoke.debug.network.task.TaskReportSong;

import brameno.library.network.base.BaseNetwork;
import brameno.library.utils.Log;

import retrofit2.Response;

class ReportSongObserver extends BaseNetwork<RequestReportSong, Response, ResponseHome>.SimpleObserver {

    final ReportIntentService service;

    /**
     * task.super() binds this inner observer to the TaskReportSong instance.
     */
    ReportSongObserver(ReportIntentService service, TaskReportSong task) {
        task.super();
        this.service = service;
    }

    @Override
    public void onNext(Response pResult) {
        Log.info("LOG >> onNext >> result : " + pResult);
    }

    @Override
    public void onError(Throwable e) {
        Log.info("LOG >> onError >> result : " + e);
    }

    @Override
    public Class<?> getResponseClass() {
        // Returns null, so no response class is given for the reply.
        return null;
    }
}
