/*
 * On each start, this service imports the bundled database if the database preference says it has
 * not been imported yet, then runs the home-page network task with a HomeObserver. That observer
 * calls back into checkRender once the request ends, on both success and error. checkRender makes
 * the render folders on disk match the RenderRealm records. It deletes folders that have no
 * matching record and removes records whose folder no longer exists. The subscription returned by
 * the task is added to this service's CompositeDisposable.
 */
package com.jalnorex.karaoke.debug.services;

import android.content.Context;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.dao.realm.RenderRealm;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.network.task.TaskHome;
import com.jalnorex.karaoke.debug.work.DbWork;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmResults;
import io.realm.exceptions.RealmFileException;

import java.io.File;

import brameno.library.base.BaseIntentService;
import brameno.library.realm.RealmDAO;
import brameno.library.utils.Log;

import org.apache.commons.io.FileUtils;

public class HomeIntentService extends BaseIntentService {

    /**
     * Collects the subscription returned by each task execution; nothing in this class disposes of
     * it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public HomeIntentService() {
        super(HomeIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The import runs on the same worker thread before the home request is started.
        if (!MyApplication.getDatabasePreference().isImported()) {
            DbWork.importBundledDatabase(context);
        }
        TaskHome taskHome = new TaskHome(this);
        disposables.add(taskHome.execute(new HomeObserver(this, taskHome)));
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, HomeIntentService.class);
        context.startService(intent);
    }

    /**
     * HomeObserver calls this on both its success and error paths. A folder matches a record when
     * its name equals the record's directory value turned into a string, ignoring case; for
     * example, a record with directory 1712 matches a folder named "1712". Nothing happens if
     * there are no records or if the folder listing is null, so an empty table never causes
     * folders to be deleted.
     */
    final void checkRender() {
        Log.info("LOG >> checkRender");
        RealmDAO<RenderRealm> renderDao = null;
        try {
            renderDao = new RealmDAO<>(RenderRealm.class);
            RealmResults<RenderRealm> results = renderDao.findAll();
            File dir = new File(Song.renderDirectory);
            if (results.size() > 0 && dir.listFiles() != null) {
                //Search folder not in db
                for (File file : dir.listFiles()) {
                    boolean findFileNameInRealm = false;
                    // Each folder has its own try, so a failure while deleting one folder is
                    // logged and the loop moves on to the next folder.
                    try {
                        for (RenderRealm renderRealm : results) {
                            // Only existing directories can match a record; the isDirectory check
                            // below also keeps plain files from being deleted.
                            if (file.exists() && file.isDirectory() && file.getName().equalsIgnoreCase("" + renderRealm.getDirectory())) {
                                findFileNameInRealm = true;
                                break;
                            }
                        }
                        Log.info("LOG >> isDirExistInDB : " + findFileNameInRealm);
                        if (!findFileNameInRealm && file.isDirectory()) {
                            FileUtils.deleteDirectory(file);
                        }
                    } catch (Throwable ex) {
                        Log.logException(ex);
                    }
                }
                //Search db not in folder
                for (RenderRealm renderRealm : results) {
                    // The path is joined by plain concatenation, so it points inside the render
                    // folder only if Song.renderDirectory ends with a separator.
                    String filePath = Song.renderDirectory + renderRealm.getDirectory();
                    if (!new File(filePath).exists()) {
                        // Only this record is removed, by its id.
                        renderDao.deleteByIds(new int[]{renderRealm.getId()});
                    }
                }
            }
        } catch (RealmFileException ex) {
            Log.logException(ex);
            Crashlytics.logException(ex);
        } finally {
            // The DAO is closed in finally, even after a RealmFileException, but only if its
            // construction succeeded.
            if (renderDao != null) renderDao.close();
        }


    }
}
