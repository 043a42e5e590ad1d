package io.realm;

import android.util.JsonReader;

import com.jalnorex.karaoke.debug.dao.realm.SongDownloadRealm;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the proxy that the Realm annotation processor generates for SongDownloadRealm (Realm cannot
 * run here): stored SongDownloadRealm rows are instances of this class, and each call hands over to the
 * stand-in's shared code.
 */
public class com_jalnorex_karaoke_debug_dao_realm_SongDownloadRealmRealmProxy extends SongDownloadRealm implements RealmObjectProxy {

    static final class SongDownloadRealmColumnInfo extends ColumnInfo {
        SongDownloadRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo, "SongDownloadRealm");
        }
    }

    public static SongDownloadRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SongDownloadRealmColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo(SongDownloadRealm.class);
    }

    public static SongDownloadRealm copyOrUpdate(Realm realm, SongDownloadRealmColumnInfo columnInfo, SongDownloadRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.store().copyOrUpdate(columnInfo, object, update, new com_jalnorex_karaoke_debug_dao_realm_SongDownloadRealmRealmProxy());
    }

    public static SongDownloadRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return realm.store().createOrUpdate(realm.getSchema().getColumnInfo(SongDownloadRealm.class), json, update, new com_jalnorex_karaoke_debug_dao_realm_SongDownloadRealmRealmProxy());
    }

    public static SongDownloadRealm createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.store().create(realm.getSchema().getColumnInfo(SongDownloadRealm.class), reader, new com_jalnorex_karaoke_debug_dao_realm_SongDownloadRealmRealmProxy());
    }

    public static SongDownloadRealm createDetachedCopy(SongDownloadRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Ignores currentDepth, maxDepth and cache and copies field values as they are, so linked
        // objects stay shared; Realm's generated proxy returns null for a null object or when
        // currentDepth exceeds maxDepth, and copies links down to maxDepth.
        return createColumnInfo(new OsSchemaInfo(Collections.singleton(getExpectedObjectSchemaInfo()))).copyColumns(realmObject, new SongDownloadRealm());
    }

    /**
     * Leaves cache empty, whereas Realm's generated insert records each inserted object's row key
     * in it.
     */
    public static void insert(Realm realm, SongDownloadRealm object, Map<RealmModel, Long> cache) {
        copyOrUpdate(realm, (SongDownloadRealmColumnInfo) realm.getSchema().getColumnInfo(SongDownloadRealm.class), object, false, null, null);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            insert(realm, (SongDownloadRealm) objects.next(), cache);
        }
    }

    public static void insertOrUpdate(Realm realm, SongDownloadRealm object, Map<RealmModel, Long> cache) {
        copyOrUpdate(realm, (SongDownloadRealmColumnInfo) realm.getSchema().getColumnInfo(SongDownloadRealm.class), object, true, null, null);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            insertOrUpdate(realm, (SongDownloadRealm) objects.next(), cache);
        }
    }
}
