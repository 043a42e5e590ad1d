/*
 * Retrofit endpoint that posts a String body to targetMessage and returns the String reply.
 */
package com.jalnorex.karaoke.debug.network.adapter;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TargetMessageService {
    @POST("targetMessage")
    Call<String> targetMessage(@Body String request);
}
