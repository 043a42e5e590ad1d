/*
 * Retrofit GET whose full URL is passed on each call through @Url. The raw ResponseBody is
 * returned unparsed.
 */
package com.jalnorex.karaoke.debug.network.adapter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface FileDownloadService {
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String url);
}
