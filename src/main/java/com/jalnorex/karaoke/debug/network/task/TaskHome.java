/*
 * Task that loads home data from KaraokeService and parses the reply as ResponseHome. The
 * constructor sets a RequestHomePage built from the context, and performRequest sends its params
 * with a blocking execute() call that returns the raw Retrofit Response.
 */
package com.jalnorex.karaoke.debug.network.task;

import android.content.Context;

import com.jalnorex.karaoke.debug.network.adapter.KaraokeService;
import com.jalnorex.karaoke.debug.network.request.RequestHomePage;
import com.jalnorex.karaoke.debug.network.response.ResponseHome;

import brameno.library.network.base.BaseNetwork;
import brameno.library.network.base.HttpHeader;
import brameno.library.network.task.BaseTask;

import retrofit2.Response;
import retrofit2.Retrofit;

public class TaskHome extends BaseTask<RequestHomePage, Response, ResponseHome> {
    // Constructors
    public TaskHome(Context context) {
        super(new HttpHeader(BaseNetwork.getHeaders()));
        setRequest(new RequestHomePage(context));
    }

    @Override
    protected Response performRequest(Retrofit retrofit, RequestHomePage request) throws Exception {
        return retrofit.create(KaraokeService.class).home(request.getParams()).execute();
    }

}
