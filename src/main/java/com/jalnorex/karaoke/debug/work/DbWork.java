/*
 * Keeps the app's local database current. refreshIfOutdated compares the stored database version
 * with the name announced in the home data and calls downloadFile when they differ or none is
 * stored. downloadFile reads the download URL from home data loaded through HomeDAO and starts a
 * download task observed by FileDownloadObserver, which saves the body with saveResponseBody and
 * imports it through DBGenerator. importBundledDatabase takes a separate path, copying a file
 * packaged in the assets into the files directory and importing it directly.
 */
package com.jalnorex.karaoke.debug.work;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.dao.HomeDAO;
import com.jalnorex.karaoke.debug.dao.realm.DBGenerator;
import com.jalnorex.karaoke.debug.network.model.Home;
import com.jalnorex.karaoke.debug.network.request.RequestFileDownload;
import com.jalnorex.karaoke.debug.network.task.TaskFileDownload;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import brameno.library.utils.Log;
import brameno.library.utils.Utils;

import okhttp3.ResponseBody;

public class DbWork {

    /** Downloads a new database when the stored version differs from the one the home data announces */
    public static void refreshIfOutdated(final Context context){
        // Before home data is available this is null and no check or download happens.
        Home home = MyApplication.getHome();
        if (home != null) {
            String oldDb = MyApplication.getDatabasePreference().getDatabaseVersion();
            String newDb = home.getApp().getDbName();

            // An empty stored version counts as outdated, so a first run always downloads; stored
            // "a" against announced "b" downloads, while equal names skip.
            if(TextUtils.isEmpty(oldDb) || !oldDb.equals(newDb)) {
                DbWork.downloadFile(context);
            }
        }
    }

    /** Importing a local bundled database file */
    public static void importBundledDatabase(final Context context) {
        String filename = "MC4zODg2OTYwMCAxNTUxNjgzMTU1.bin";

        try {
            // Assets live inside the package rather than on disk, so the file is copied into the
            // files directory first because importDatabase takes a File.
            String filePath = context.getFilesDir().getAbsolutePath() + File.separator +  filename;
            Utils.copyAsset(context, filename, filePath);
            File file = new File(filePath);
            DBGenerator.importDatabase(context, file);
        } catch (IOException e) {
            Log.logException(e);
            // A failed copy or import is logged and reported with the file name, but nothing is
            // rethrown, so the caller cannot tell it failed.
            String msg = "No file database exist : filename : " + filename;
            Crashlytics.logException(new Exception(msg));
        }
    }

    /** Download a database file and import it */
    public static void downloadFile(final Context context) {

        Log.info("LOG >> downloadFile()");
        // Home is reloaded through HomeDAO rather than taken from MyApplication, and a missing
        // home or empty URL ends the call without downloading.
        Home homeModel = HomeDAO.loadHome(context);
        String urlDownload = homeModel == null ? null : homeModel.getApp().getDb();
        if (TextUtils.isEmpty(urlDownload)) {
            return;
        }

        Log.info("LOG >> " + Uri.parse(urlDownload).getLastPathSegment());

        RequestFileDownload request = new RequestFileDownload(context, urlDownload);
        TaskFileDownload task = new TaskFileDownload(request);

        FileDownloadObserver mObserver = new FileDownloadObserver(task, context);
        CompositeDisposable disposable = new CompositeDisposable();
        // Results arrive later in the observer's onSuccess or onError rather than in this method.
        disposable.add(task.execute(mObserver));
    }

    /** Writes the response body to a file in the app's files directory; returns null on failure */
    static File saveResponseBody(Context context, String fileName, ResponseBody body) {
        InputStream inputStream = null;
        OutputStream outStream = null;
        try {
            try {
                File filesDir = context.getFilesDir();
                File file = new File(filesDir.getAbsolutePath() + "/" + fileName);
                // The name comes from a server header, so canonical paths are compared:
                // "../shared_prefs/a.xml" resolves outside the files directory and returns null,
                // and requiring the trailing separator also rejects an empty name that resolves to
                // the directory itself.
                if (!file.getCanonicalPath().startsWith(filesDir.getCanonicalPath() + File.separator)) {
                    Log.info("LOG >> invalid file name >> " + fileName);
                    return null;
                }

                byte[] buff = new byte[4096];
                inputStream = body.byteStream();
                outStream = new FileOutputStream(file);
                // Copies in 4096-byte chunks until read returns -1, writing only the count
                // actually read so a short final chunk is not padded.
                while (true) {
                    int read = inputStream.read(buff);
                    if (read == -1) {
                        break;
                    }
                    outStream.write(buff, 0, read);
                }
                outStream.flush();

                return file;
            } catch (IOException e) {
                Log.logException(e);
                return null;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outStream != null) {
                    outStream.close();
                }
            }
        } catch (IOException e) {
            Log.logException(e);
            return null;
        }
    }
}
