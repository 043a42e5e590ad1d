/*
 * Task that sends a song to KaraokeService.reportSong and parses the reply as ResponseHome. The
 * constructor wraps the context and song in a RequestReportSong. performRequest reads its params
 * through getRequest() and blocks on execute(), returning the raw Retrofit Response.
 */
package com.jalnorex.karaoke.debug.network.task;

import android.content.Context;

import com.jalnorex.karaoke.debug.network.adapter.KaraokeService;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.network.request.RequestReportSong;
import com.jalnorex.karaoke.debug.network.response.ResponseHome;

import brameno.library.network.base.BaseNetwork;
import brameno.library.network.base.HttpHeader;
import brameno.library.network.task.BaseTask;

import retrofit2.Response;
import retrofit2.Retrofit;

public class TaskReportSong extends BaseTask<RequestReportSong, Response, ResponseHome> {
    // Constructors
    public TaskReportSong(Context context, Song song) {
        super(new HttpHeader(BaseNetwork.getHeaders()));
        setRequest(new RequestReportSong(context, song));
    }

    @Override
    protected Response performRequest(Retrofit retrofit, RequestReportSong request) throws Exception {
        return retrofit.create(KaraokeService.class).reportSong(getRequest().getParams()).execute();
    }

}
