/*
 * Retrofit endpoints for device registration and error reports, each posting a String body and
 * returning a String reply.
 */
package com.jalnorex.karaoke.debug.network.adapter;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DeviceService {
    @POST("registerDeviceV7")
    Call<String> register(@Body String request);

    @POST("reportError")
    Call<String> reportError(@Body String request);
}
