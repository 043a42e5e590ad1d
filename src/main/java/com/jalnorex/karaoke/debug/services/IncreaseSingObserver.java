/*
 * Observer for the increase-sing request; it only logs errors and names no response class.
 */
package com.jalnorex.karaoke.debug.services;

import com.jalnorex.karaoke.debug.network.request.RequestIncreaseSing;
import com.jalnorex.karaoke.debug.network.response.ResponseHome;
import com.jalnorex.karaoke.debug.network.task.TaskIncreaseSing;

import brameno.library.network.base.BaseNetwork;
import brameno.library.utils.Log;

import retrofit2.Response;

class IncreaseSingObserver extends BaseNetwork<RequestIncreaseSing, Response, ResponseHome>.SimpleObserver {

    final IncreaseSingIntentService service;

    IncreaseSingObserver(IncreaseSingIntentService service, TaskIncreaseSing taskIncreaseSing) {
        // SimpleObserver is an inner class, so its constructor is bound to this TaskIncreaseSing
        // instance.
        taskIncreaseSing.super();
        this.service = service;
    }

    @Override
    public void onError(Throwable e) {
        Log.info("LOG >> onError >> result : " + e);
    }

    @Override
    public Class<?> getResponseClass() {
        return null;
    }
}
