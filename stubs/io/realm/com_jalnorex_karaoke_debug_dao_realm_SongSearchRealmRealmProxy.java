package io.realm;

import android.util.JsonReader;

import com.jalnorex.karaoke.debug.dao.realm.SongSearchRealm;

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
 * Stand-in for the proxy that the Realm annotation processor generates for SongSearchRealm (Realm cannot
 * run here): stored SongSearchRealm rows are instances of this class, and each call hands over to the
 * stand-in's shared code.
 */
public class com_jalnorex_karaoke_debug_dao_realm_SongSearchRealmRealmProxy extends SongSearchRealm implements RealmObjectProxy {

    static final class SongSearchRealmColumnInfo extends ColumnInfo {
        SongSearchRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo, "SongSearchRealm");
        }
    }

    public static SongSearchRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SongSearchRealmColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo(SongSearchRealm.class);
    }

    public static SongSearchRealm copyOrUpdate(Realm realm, SongSearchRealmColumnInfo columnInfo, SongSearchRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.store().copyOrUpdate(columnInfo, object, update, new com_jalnorex_karaoke_debug_dao_realm_SongSearchRealmRealmProxy());
    }

    public static SongSearchRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return realm.store().createOrUpdate(realm.getSchema().getColumnInfo(SongSearchRealm.class), json, update, new com_jalnorex_karaoke_debug_dao_realm_SongSearchRealmRealmProxy());
    }

    public static SongSearchRealm createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.store().create(realm.getSchema().getColumnInfo(SongSearchRealm.class), reader, new com_jalnorex_karaoke_debug_dao_realm_SongSearchRealmRealmProxy());
    }

    public static SongSearchRealm createDetachedCopy(SongSearchRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Ignores currentDepth, maxDepth and cache and copies field values as they are, so linked
        // objects stay shared; Realm's generated proxy returns null for a null object or when
        // currentDepth exceeds maxDepth, and copies links down to maxDepth.
        return createColumnInfo(new OsSchemaInfo(Collections.singleton(getExpectedObjectSchemaInfo()))).copyColumns(realmObject, new SongSearchRealm());
    }

    /**
     * Leaves cache empty, whereas Realm's generated insert records each inserted object's row key
     * in it.
     */
    public static void insert(Realm realm, SongSearchRealm object, Map<RealmModel, Long> cache) {
        copyOrUpdate(realm, (SongSearchRealmColumnInfo) realm.getSchema().getColumnInfo(SongSearchRealm.class), object, false, null, null);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            insert(realm, (SongSearchRealm) objects.next(), cache);
        }
    }

    public static void insertOrUpdate(Realm realm, SongSearchRealm object, Map<RealmModel, Long> cache) {
        copyOrUpdate(realm, (SongSearchRealmColumnInfo) realm.getSchema().getColumnInfo(SongSearchRealm.class), object, true, null, null);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            insertOrUpdate(realm, (SongSearchRealm) objects.next(), cache);
        }
    }
}
