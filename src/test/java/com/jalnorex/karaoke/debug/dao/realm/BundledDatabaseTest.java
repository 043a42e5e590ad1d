/*
 * Robolectric tests run under the app's own Application, which has set up Realm, covering the
 * bundled song database: importing it, searching it, rejecting a bad download and answering a song
 * push. The Realm store lasts as long as the process and tests run in any order, so tests that
 * need rows import first, and counts are taken relative to what is present rather than as fixed
 * totals. Repeated imports replace rows by id, which is what makes this sharing harmless.
 */
package com.jalnorex.karaoke.debug.dao.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.dao.PushResultDAO;
import com.jalnorex.karaoke.debug.dao.model.PushResult;
import com.jalnorex.karaoke.debug.network.model.PushNotification;
import com.jalnorex.karaoke.debug.work.DbWork;

import io.realm.Case;
import io.realm.RealmResults;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import brameno.library.model.RealmFieldNameAndValue;
import brameno.library.realm.RealmDAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BundledDatabaseTest {
    /**
     * Name of the bundled archive; the import records it as the database version, and its first
     * ten characters are the prefix used to check for leftover files.
     */
    private static final String DB_FILE = "MC4zODg2OTYwMCAxNTUxNjgzMTU1.bin";

    /**
     * A TreeSet ignores the order results come in, and Set equality then compares it with Set.of
     * regardless of implementation.
     */
    private static Set<Integer> ids(RealmResults<SongSearchRealm> songs) {
        Set<Integer> ids = new TreeSet<>();
        for (SongSearchRealm song : songs) {
            ids.add(song.getId());
        }
        return ids;
    }

    @Test
    public void bundledSongsAreFoundByTextAndSingerAndReimportReplacesRows() throws Exception {
        // The app's own onCreate (MyApplication.initApp) has set up Realm.
        Context context = RuntimeEnvironment.getApplication();
        // Confirms Robolectric created the Application the manifest names, not a plain one.
        assertTrue(context instanceof MyApplication);

        DbWork.importBundledDatabase(context);
        assertTrue(MyApplication.getDatabasePreference().isImported());
        // The archive and the file unzipped from it are gone once imported.
        assertEquals(0, context.getFilesDir().list((dir, name) -> name.startsWith(DB_FILE.substring(0, 10))).length);
        assertEquals(DB_FILE, MyApplication.getDatabasePreference().getDatabaseVersion());

        RealmDAO<SongSearchRealm> songs = new RealmDAO<>(SongSearchRealm.class);
        RealmDAO<SingerRealm> singers = new RealmDAO<>(SingerRealm.class);
        // The store lives as long as the process, so other tests' rows may stand beside these.
        int songCount = songs.findAll().size();
        int singerCount = singers.findAll().size();

        // The search text in another letter case finds the songs whose title holds it.
        String[] searchFields = {"title", "album", "singers", "gender", "songType"};
        // Only 1007 and 1008 have a title containing the word, so the upper-case search must
        // ignore case to find them.
        assertEquals(Set.of(1007, 1008), ids(RealmDAO.buildQuery(songs.getRealm(), SongSearchRealm.class, "MONSOON", searchFields, true, null, Case.INSENSITIVE, null).findAll()));

        // A singer's songs, less the titles that singer's row blocks ("Remix").
        assertEquals(Set.of(1005, 1007, 1009), ids(RealmDAO.buildQuery(songs.getRealm(), SongSearchRealm.class, "keo vanna", new String[]{"title", "singers"}, true, null, Case.INSENSITIVE, SingerRealm.getRealmBlockQuery(3)).findAll()));

        // The old songs tab draws from the old songs only.
        for (com.jalnorex.karaoke.debug.network.model.Song song : SongSearchRealm.getRandomOldSong(500)) {
            // Asking for 500 songs draws from the whole pool, so any row of another type would
            // show up here.
            assertEquals("oldSong", song.getSongType());
        }

        // A second import replaces each row with the one of the same id.
        SongSearchRealm changed = songs.findFirstById(1001);
        // Realm objects can only be changed inside a write transaction.
        songs.getRealm().beginTransaction();
        // 1 differs from the bundled value (320), so the assertion below can tell a replaced row
        // from a kept one.
        changed.setCountSing(1);
        songs.getRealm().commitTransaction();
        DbWork.importBundledDatabase(context);
        // Equal counts show the second import replaced rows instead of adding new ones.
        assertEquals(songCount, songs.findAll().size());
        assertEquals(singerCount, singers.findAll().size());
        // The bundled value is back, so the import overwrote the local change to row 1001.
        assertEquals(320, songs.findFirstById(1001).getCountSing());
        songs.close();
        singers.close();
    }

    @Test
    public void searchPartsThatAddNoConditionLeaveTheOthersAndNoIdsDeleteNothing() throws Exception {
        // Importing again is harmless, as the first test shows, and it makes sure the rows exist
        // whatever order the tests run in.
        DbWork.importBundledDatabase(RuntimeEnvironment.getApplication());
        RealmDAO<SongSearchRealm> songs = new RealmDAO<>(SongSearchRealm.class);
        int songCount = songs.findAll().size();

        // A text that is no number matches no int field: the title alone decides.
        assertEquals(Set.of(1007, 1008), ids(RealmDAO.buildQuery(songs.getRealm(), SongSearchRealm.class, "monsoon", new String[]{"title", "id"}, true, null, Case.INSENSITIVE, null).findAll()));
        // An entry with no value adds no condition: the next entry alone decides.
        RealmFieldNameAndValue oldSong = new RealmFieldNameAndValue("songType", "oldSong");
        Set<Integer> oldSongs = ids(RealmDAO.buildQueryFromFields(songs.getRealm(), SongSearchRealm.class, Case.SENSITIVE, List.of(oldSong)).findAll());
        // The songType filter must actually narrow the result, or the comparison below would prove
        // nothing.
        assertTrue(oldSongs.size() < songCount);
        // The empty-title entry comes first; the same ids back show it added no condition.
        assertEquals(oldSongs, ids(RealmDAO.buildQueryFromFields(songs.getRealm(), SongSearchRealm.class, Case.SENSITIVE, List.of(new RealmFieldNameAndValue("title", ""), oldSong)).findAll()));

        // Called with no ids at all; the unchanged count below shows nothing was deleted.
        songs.deleteByIds();
        assertEquals(songCount, songs.findAll().size());
        songs.close();
    }

    @Test
    public void downloadThatIsNoArchiveImportsNothingAndIsKept() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "songs-2.bin");
        // Contents like an error page that a server might return in place of the archive.
        Files.write(file.toPath(), "<html>Not found</html>".getBytes(StandardCharsets.UTF_8));

        // importDatabase returns false for this file, and the line after checks it was not
        // deleted.
        assertFalse(DBGenerator.importDatabase(context, file));
        assertTrue(file.exists());
    }

    @Test
    public void songPushKeepsTheLocalSongsAndReturnsTheMissingIds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DbWork.importBundledDatabase(context);
        // 1006 is in the bundled data and 4242 is not.
        PushNotification push = new Gson().fromJson("{\"type\":2,\"msg\":\"New songs\",\"ids\":[1006,4242]}", PushNotification.class);

        // Only the id missing locally comes back, for the caller to request.
        assertEquals(List.of(4242), PushResultDAO.getMissingSongIds(context, push));
        PushResult result = PushResultDAO.getPushResult(context);
        // The one local song, 1006, is kept in the stored push result with its title and the push
        // message.
        assertEquals(1, result.getSongs().size());
        assertEquals("City Lights Tonight", result.getSongs().get(0).getTitle());
        assertEquals("New songs", result.getDescSong());
    }
}
