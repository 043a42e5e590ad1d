/*
 * Sends the device token to the server and loads home data when needed. register is used both by
 * this service's onHandleIntent and by the messaging service. It runs TaskRegisterToken only when
 * the settings hold a non-empty token flagged as new. It runs TaskHome with a HomeDataObserver
 * only when the app has no Home yet. The two checks are independent, so either task, both or
 * neither may start.
 */
package com.jalnorex.karaoke.debug.services;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalnorex.karaoke.debug.network.task.TaskHome;
import com.jalnorex.karaoke.debug.network.task.TaskRegisterToken;

import io.reactivex.disposables.CompositeDisposable;

import brameno.library.base.BaseIntentService;
import brameno.library.base.MyApplication;
import brameno.library.model.SettingApp;

public class RegisterTokenIntentService extends BaseIntentService {

    private CompositeDisposable disposables = new CompositeDisposable();

    public RegisterTokenIntentService() {
        super(RegisterTokenIntentService.class.getSimpleName());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterTokenIntentService.class);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        register(context, disposables);
    }

    public static void register(Context context, CompositeDisposable disposables) {
        SettingApp settingApp = MyApplication.getSettingApp();
        if (settingApp.isOnNewToken() && !TextUtils.isEmpty(settingApp.getDeviceToken())) {
            TaskRegisterToken taskRegisterToken = new TaskRegisterToken(context);
            disposables.add(taskRegisterToken.execute(new RegisterTokenObserver(taskRegisterToken, settingApp, context)));
        }
        // This uses the app's own MyApplication, not the library class imported above; that is
        // where HomeObserver stores the Home.
        if(com.jalnorex.karaoke.debug.base.MyApplication.getHome() == null) {
            TaskHome taskHome = new TaskHome(context);
            disposables.add(taskHome.execute(new HomeDataObserver(taskHome, context)));
        }
    }
}
