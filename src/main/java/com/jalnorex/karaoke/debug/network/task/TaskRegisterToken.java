/*
 * Task that calls KaraokeService.registerDeviceV7 with params built by a RequestHomePage and
 * parses only the BaseResponse fields. Headers come from BaseNetwork.getHeaders() at construction.
 * performRequest runs the call synchronously with execute() and returns the raw Retrofit Response.
 */
package com.jalnorex.karaoke.debug.network.task;

import android.content.Context;

import com.jalnorex.karaoke.debug.network.adapter.KaraokeService;
import com.jalnorex.karaoke.debug.network.request.RequestHomePage;

import brameno.library.network.base.BaseNetwork;
import brameno.library.network.base.HttpHeader;
import brameno.library.network.response.BaseResponse;
import brameno.library.network.task.BaseTask;

import retrofit2.Response;
import retrofit2.Retrofit;

public class TaskRegisterToken extends BaseTask<RequestHomePage, Response, BaseResponse> {
    // Constructors
    public TaskRegisterToken(Context context) {
        super(new HttpHeader(BaseNetwork.getHeaders()));
        setRequest(new RequestHomePage(context));
    }

    @Override
    protected Response performRequest(Retrofit retrofit, RequestHomePage request) throws Exception {
        return retrofit.create(KaraokeService.class).registerDeviceV7(request.getParams()).execute();
    }

}
