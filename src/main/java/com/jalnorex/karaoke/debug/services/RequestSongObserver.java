/*
 * Observer for a request-song call that only logs: onNext logs the raw Retrofit response and
 * onError the throwable, leaving all state unchanged.
 */
package com.jalnorex.karaoke.debug.services;

import com.jalnorex.karaoke.debug.network.request.RequestRequestSong;
import com.jalnorex.karaoke.debug.network.response.ResponseHome;
import com.jalnorex.karaoke.debug.network.task.TaskRequestSing;

import brameno.library.network.base.BaseNetwork;
import brameno.library.utils.Log;

import retrofit2.Response;

class RequestSongObserver extends BaseNetwork<RequestRequestSong, Response, ResponseHome>.SimpleObserver {

    final RequestSongIntentService service;

    /**
     * task.super() binds this inner observer to the TaskRequestSing instance.
     */
    RequestSongObserver(RequestSongIntentService service, TaskRequestSing task) {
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
