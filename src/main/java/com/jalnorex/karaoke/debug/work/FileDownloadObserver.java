/*
 * Handles the result of a database download task. On a successful HTTP response it takes the file
 * name from the Content-Disposition header, saves the body with DbWork.saveResponseBody and
 * imports the saved file through DBGenerator, while errors are only logged. As an inner class of
 * BaseNetwork it is bound to the task it observes.
 */
package com.jalnorex.karaoke.debug.work;

import android.content.Context;

import com.jalnorex.karaoke.debug.dao.realm.DBGenerator;
import com.jalnorex.karaoke.debug.network.request.RequestFileDownload;
import com.jalnorex.karaoke.debug.network.response.ResponseSongs;
import com.jalnorex.karaoke.debug.network.task.TaskFileDownload;

import java.io.File;

import brameno.library.network.base.BaseNetwork;
import brameno.library.utils.Log;

import okhttp3.ResponseBody;

import retrofit2.Response;

final class FileDownloadObserver extends BaseNetwork<RequestFileDownload, Response, ResponseSongs>.SimpleObserver {
    final Context context;

    FileDownloadObserver(TaskFileDownload task, Context context) {
        // Qualified superclass constructor call that makes the given task the enclosing
        // BaseNetwork instance of this observer.
        task.super();
        this.context = context;
    }

    @Override
    public void onError(Throwable error) {
        Log.logException(error);
    }

    @Override
    public void onSuccess(RequestFileDownload request, Response response) {
        // Non-2xx responses are ignored without logging.
        if (response.isSuccessful()) {

            String fileName = response.headers().get("Content-Disposition");
            // attachment; filename="db.bin" becomes "db.bin" here and db.bin after the quotes are
            // removed; other header forms pass through and are checked by saveResponseBody.
            fileName = fileName.replace("attachment; filename=", "");
            fileName = fileName.replace("\"", "");

            File file = DbWork.saveResponseBody(context, fileName, (ResponseBody) response.body());
            DBGenerator.importDatabase(context, file);
            Log.info("file download was a success? " + file.exists());
            Log.info("LOG >> file >> " + file.getPath());
        }
    }

    @Override
    public Class<?> getResponseClass() {
        return null;
    }
}
