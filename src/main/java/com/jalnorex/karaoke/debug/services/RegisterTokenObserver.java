/*
 * Observes the device-token registration call. A successful HTTP reply clears the settings'
 * new-token flag and saves the settings, while errors and raw onNext values are only logged.
 */
package com.jalnorex.karaoke.debug.services;

import android.content.Context;

import com.jalnorex.karaoke.debug.network.request.RequestHomePage;
import com.jalnorex.karaoke.debug.network.task.TaskRegisterToken;

import brameno.library.model.SettingApp;
import brameno.library.network.base.BaseNetwork;
import brameno.library.network.response.BaseResponse;
import brameno.library.utils.Log;

import retrofit2.Response;

final class RegisterTokenObserver extends BaseNetwork<RequestHomePage, Response, BaseResponse>.SimpleObserver {

    final Context context;
    final SettingApp settingApp;

    /**
     * task.super() binds this inner observer to the TaskRegisterToken instance; settingApp is the
     * settings object this observer updates and saves.
     */
    RegisterTokenObserver(TaskRegisterToken task, SettingApp settingApp, Context context) {
        task.super();
        this.settingApp = settingApp;
        this.context = context;
    }

    @Override
    public Class<?> getResponseClass() {
        return BaseResponse.class;
    }

    @Override
    public void onError(Throwable e) {
        Log.logException(e);
    }

    @Override
    public void onReceiveResult(RequestHomePage pRequestData, Response pResult) throws Exception {
        super.onReceiveResult(pRequestData, pResult);
        // Only a 2xx status clears the flag; on any other status it stays set and nothing is
        // saved.
        if (pResult.isSuccessful()) {
            settingApp.setOnNewToken(false);
            settingApp.save(context);
        }
        Log.info("LOG >> baseResponse >> " + getResponse());
    }

    @Override
    public void onNext(Response pResult) {
        Log.info("LOG >> onNext >> result : " + pResult);
    }
}
