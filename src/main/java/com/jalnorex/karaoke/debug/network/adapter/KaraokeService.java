/*
 * Retrofit endpoints for home data, songs by id, song requests, song reports, device registration
 * and sing counts. Each posts a String body to a path relative to the base URL and returns the
 * reply as a String.
 */
package com.jalnorex.karaoke.debug.network.adapter;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface KaraokeService {
    @POST("homeV7")
    Call<String> home(@Body String request);

    @POST("getSongByIds")
    Call<String> getSongByIds(@Body String request);

    @POST("requestSong")
    Call<String> requestSong(@Body String request);

    @POST("registerDeviceV7")
    Call<String> registerDeviceV7(@Body String request);

    @POST("reportSong")
    Call<String> reportSong(@Body String request);

    @POST("increaseSing")
    Call<String> increaseSing(@Body String request);
}
