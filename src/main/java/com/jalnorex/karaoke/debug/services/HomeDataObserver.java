/*
 * Handles the reply to a home-page request. After the superclass handler runs on the raw Retrofit
 * response, the ResponseHome from getResponse() supplies Home data. That data is kept in the
 * application and saved. Its ad configuration is copied into the library settings and saved, and a
 * database refresh is then requested through DbWork.
 */
package com.jalnorex.karaoke.debug.services;

import android.content.Context;

import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.network.model.Home;
import com.jalnorex.karaoke.debug.network.request.RequestHomePage;
import com.jalnorex.karaoke.debug.network.response.ResponseHome;
import com.jalnorex.karaoke.debug.network.task.TaskHome;
import com.jalnorex.karaoke.debug.work.DbWork;

import brameno.library.network.base.BaseNetwork;
import brameno.library.utils.Log;

import retrofit2.Response;

final class HomeDataObserver extends BaseNetwork<RequestHomePage, Response, ResponseHome>.SimpleObserver {

    final Context context;

    /**
     * task.super() makes the TaskHome instance the enclosing BaseNetwork of this inner observer.
     */
    HomeDataObserver(TaskHome task, Context context) {
        task.super();
        this.context = context;
    }

    @Override
    public Class<?> getResponseClass() {
        return ResponseHome.class;
    }


    @Override
    public void onReceiveResult(RequestHomePage pRequestData, Response pResult) throws Exception {
        super.onReceiveResult(pRequestData, pResult);
        // A null response skips every step below, so nothing is stored and no refresh is
        // requested.
        if (getResponse() != null) {
            Home data = getResponse().getHome();
            Log.info("LOG >> onReceiveResult >> result : " + data.toString());

            MyApplication.setHome(data);
            data.save(context);

            brameno.library.base.MyApplication.getSettingApp().setAdConfigure(data.getAdConfigure()).save(context);

            DbWork.refreshIfOutdated(context);
        }
    }
}
