/*
 * Task that asks KaraokeService for the songs matching a list of ids and parses the reply as
 * ResponseSongs. The constructor wraps the context and ids in a RequestGetSongByIds;
 * performRequest sends that request's params with a blocking Retrofit execute() call.
 */
package com.jalnorex.karaoke.debug.network.task;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jalnorex.karaoke.debug.network.adapter.KaraokeService;
import com.jalnorex.karaoke.debug.network.request.RequestGetSongByIds;
import com.jalnorex.karaoke.debug.network.response.ResponseSongs;

import java.util.List;

import brameno.library.network.base.BaseNetwork;
import brameno.library.network.base.HttpHeader;
import brameno.library.network.task.BaseTask;

import retrofit2.Response;
import retrofit2.Retrofit;

public class TaskGetSongByIds extends BaseTask<RequestGetSongByIds, Response, ResponseSongs> {
    // Constructors
    public TaskGetSongByIds(Context context, @NonNull List<Integer> ids) {
        super(new HttpHeader(BaseNetwork.getHeaders()));
        setRequest(new RequestGetSongByIds(context, ids));
    }

    @Override
    protected Response performRequest(Retrofit retrofit, RequestGetSongByIds request) throws Exception {
        // Params come from getRequest(), the request set in the constructor, rather than from the
        // request argument.
        return retrofit.create(KaraokeService.class).getSongByIds(getRequest().getParams()).execute();
    }

}
