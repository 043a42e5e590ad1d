/*
 * Receives the outcome of the home-page request started by HomeIntentService. A successful
 * response yields a Home, which is stored in the application and saved. It also updates the ad
 * settings, marks the splash screen ready, triggers a database refresh if the data is outdated,
 * and saves the target message. Both onNext and onError post a HomeDataEventBus result and then
 * call the service's checkRender; onNext also posts a TargetMessageEventBus.
 */
package com.jalnorex.karaoke.debug.services;

import com.crashlytics.android.Crashlytics;
import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.eventbus.EnumEventBus;
import com.jalnorex.karaoke.debug.eventbus.HomeDataEventBus;
import com.jalnorex.karaoke.debug.network.model.Home;
import com.jalnorex.karaoke.debug.network.request.RequestHomePage;
import com.jalnorex.karaoke.debug.network.response.ResponseHome;
import com.jalnorex.karaoke.debug.network.task.TaskHome;
import com.jalnorex.karaoke.debug.work.DbWork;

import java.net.UnknownHostException;

import brameno.library.dao.TargetMessageDAO;
import brameno.library.eventbus.TargetMessageEventBus;
import brameno.library.network.base.BaseNetwork;
import brameno.library.utils.Log;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

class HomeObserver extends BaseNetwork<RequestHomePage, Response, ResponseHome>.SimpleObserver {

    final HomeIntentService service;

    HomeObserver(HomeIntentService service, TaskHome taskHome) {
        // SimpleObserver is an inner class of BaseNetwork, so its constructor must be called on
        // the enclosing TaskHome instance.
        taskHome.super();
        this.service = service;
    }

    @Override
    public Class<?> getResponseClass() {
        // Passed to the base observer as the response type, matching the ResponseHome type
        // argument.
        return ResponseHome.class;
    }

    @Override
    public void onError(Throwable e) {
        // UnknownHostException, which is thrown when the host name cannot be resolved, is not sent
        // to Crashlytics; every other error is. The ERROR event is posted in both cases.
        if (!(e instanceof UnknownHostException)) {
            Crashlytics.logException(e);
        }
        EventBus.getDefault().post(HomeDataEventBus.create(EnumEventBus.ERROR).setError(e));
        Log.info("LOG >> onError >> result : " + e);
        service.checkRender();
    }

    @Override
    public void onReceiveResult(RequestHomePage request, Response response) throws Exception {
        // The base call comes first because getResponse() is read right after it.
        super.onReceiveResult(request, response);
        if (getResponse() != null) {
            Home home = getResponse().getHome();
            Log.info("LOG >> onReceiveResult >> result : " + home);
            MyApplication.setHome(home);

            home.save(service.context);

            // The ad configuration and the splash-ready flag are changed on the library settings
            // object and saved in one call.
            brameno.library.base.MyApplication.getSettingApp().setAdConfigure(home.getAdConfigure()).setSplashScreenReady(true).save(service.context);
            DbWork.refreshIfOutdated(service.context);

            TargetMessageDAO.saveTargetMessage(service.context, home.getTargetMessage());
        }
    }

    @Override
    public void onNext(Response response) {
        Log.info("LOG >> onNext >> result : " + response);
        // A response with a non-2xx HTTP status still arrives here rather than in onError, so it
        // is posted as ERROR.
        if (response.isSuccessful()) {
            EventBus.getDefault().post(HomeDataEventBus.create(EnumEventBus.SUCCESS));
        } else {
            EventBus.getDefault().post(HomeDataEventBus.create(EnumEventBus.ERROR));
        }
        service.checkRender();

        EventBus.getDefault().post(new TargetMessageEventBus());
    }
}
