/*
 * Task that sends one song to KaraokeService.increaseSing and parses the reply as ResponseHome.
 * The constructor builds a RequestIncreaseSing from the context and song. performRequest reads its
 * params through getRequest() and runs the call synchronously, so any exception from execute()
 * propagates out of performRequest.
 */
package com.jalnorex.karaoke.debug.network.task;

import android.content.Context;

import com.jalnorex.karaoke.debug.network.adapter.KaraokeService;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.network.request.RequestIncreaseSing;
import com.jalnorex.karaoke.debug.network.response.ResponseHome;

import brameno.library.network.base.BaseNetwork;
import brameno.library.network.base.HttpHeader;
import brameno.library.network.task.BaseTask;

import retrofit2.Response;
import retrofit2.Retrofit;

public class TaskIncreaseSing extends BaseTask<RequestIncreaseSing, Response, ResponseHome> {
    // Constructors
    public TaskIncreaseSing(Context context, Song song) {
        super(new HttpHeader(BaseNetwork.getHeaders()));
        setRequest(new RequestIncreaseSing(context, song));
    }

    @Override
    protected Response performRequest(Retrofit retrofit, RequestIncreaseSing request) throws Exception {
        return retrofit.create(KaraokeService.class).increaseSing(getRequest().getParams()).execute();
    }

}
