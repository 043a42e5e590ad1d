/*
 * Task that sends a song title to KaraokeService.requestSong and parses the reply as ResponseHome.
 * The constructor wraps the context and title in a RequestRequestSong. performRequest reads its
 * params through getRequest() and runs the call synchronously with execute(), blocking the calling
 * thread.
 */
package com.jalnorex.karaoke.debug.network.task;

import android.content.Context;

import com.jalnorex.karaoke.debug.network.adapter.KaraokeService;
import com.jalnorex.karaoke.debug.network.request.RequestRequestSong;
import com.jalnorex.karaoke.debug.network.response.ResponseHome;

import brameno.library.network.base.BaseNetwork;
import brameno.library.network.base.HttpHeader;
import brameno.library.network.task.BaseTask;

import retrofit2.Response;
import retrofit2.Retrofit;

public class TaskRequestSing extends BaseTask<RequestRequestSong, Response, ResponseHome> {
    // Constructors
    public TaskRequestSing(Context context, String songTitle) {
        super(new HttpHeader(BaseNetwork.getHeaders()));
        setRequest(new RequestRequestSong(context, songTitle));
    }

    @Override
    protected Response performRequest(Retrofit retrofit, RequestRequestSong request) throws Exception {
        return retrofit.create(KaraokeService.class).requestSong(getRequest().getParams()).execute();
    }

}
