/*
 * Unpacks a zipped song catalogue into app storage and loads it into Realm. importDatabase unzips
 * the archive into the files directory and reads the first line of the extracted file whose name
 * is the archive name without its extension. It decodes that line, parses it as LocalDB JSON and
 * saves its songs and singers. It then stores the first song's id, deletes the extracted file and
 * the archive, and marks the import as done, with the archive name, in the database preferences.
 */
package com.jalnorex.karaoke.debug.dao.realm;

import android.content.Context;
import android.text.TextUtils;

import com.jalnorex.karaoke.debug.dao.model.LocalDB;

import java.io.File;
import java.io.IOException;

import brameno.library.base.MyApplication;
import brameno.library.realm.RealmDAO;
import brameno.library.utils.Log;
import brameno.library.utils.MyBase64Utils;
import brameno.library.utils.UnzipUtility;

import org.apache.commons.io.FilenameUtils;

public class DBGenerator {


    public static boolean importDatabase(Context context, File file) {
        // For an archive named songs.zip this gives songs, the extracted file read below.
        String dbFileName = FilenameUtils.removeExtension(file.getName());
        String destinationPath = context.getFilesDir().getAbsolutePath();
        try {

            long timeStart = System.currentTimeMillis();
            UnzipUtility unzipUtility = new UnzipUtility();
            unzipUtility.unzip(file.getPath(), destinationPath);

            String text = brameno.library.utils.Utils.readFirstLine(context, dbFileName);
            // An empty or null first line skips saving and cleanup, leaves both files on disk and
            // returns false; only IOException is caught, so other failures reach the caller.
            if (!TextUtils.isEmpty(text)) {
                text = MyBase64Utils.decode(text);

                LocalDB localDB = MyApplication.getGson().fromJson(text, LocalDB.class);
                RealmDAO realmDAOSong = new RealmDAO<>(SongSearchRealm.class);
                RealmDAO realmDAOSinger = new RealmDAO<>(SingerRealm.class);

                Log.warning("LOG >> songDAO >> " + realmDAOSong.findAll().size());
                realmDAOSong.saveAll(localDB.getSongs());
                realmDAOSinger.saveAll(localDB.getSingers());

                // The first stored song's id is written to the database preference and saved at
                // once.
                SongSearchRealm readSong = (SongSearchRealm) realmDAOSong.findFirst();
                if (readSong != null) {
                    com.jalnorex.karaoke.debug.base.MyApplication.getDatabasePreference().setSongId(readSong.getId()).save(context);
                }
                realmDAOSong.close();
                realmDAOSinger.close();

                long timeEnd = System.currentTimeMillis();
                Log.info("LOG >> Save all song to realm >> time >> " + (timeEnd - timeStart));

                brameno.library.utils.Utils.deleteFile(context, dbFileName);
                brameno.library.utils.Utils.deleteFile(context, file.getName());

                // These two flags persist only through the save call that follows both setters.
                com.jalnorex.karaoke.debug.base.MyApplication.getDatabasePreference().setImported(true);
                com.jalnorex.karaoke.debug.base.MyApplication.getDatabasePreference().setFileName(file.getName());
                com.jalnorex.karaoke.debug.base.MyApplication.getDatabasePreference().save(context);
                return true;
            }
        } catch (IOException e) {
            Log.logException(e);
        }
        return false;
    }
}
