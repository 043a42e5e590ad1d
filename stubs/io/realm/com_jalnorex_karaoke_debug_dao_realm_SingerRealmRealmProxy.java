package io.realm;

import android.util.JsonReader;

import com.jalnorex.karaoke.debug.dao.realm.SingerRealm;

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
 * Stand-in for the proxy that the Realm annotation processor generates for SingerRealm (Realm cannot
 * run here): stored SingerRealm rows are instances of this class, and each call hands over to the
 * stand-in's shared code.
 */
public class com_jalnorex_karaoke_debug_dao_realm_SingerRealmRealmProxy extends SingerRealm implements RealmObjectProxy {

    static final class SingerRealmColumnInfo extends ColumnInfo {
        SingerRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo, "SingerRealm");
        }
    }

    public static SingerRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SingerRealmColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo(SingerRealm.class);
    }

    public static SingerRealm copyOrUpdate(Realm realm, SingerRealmColumnInfo columnInfo, SingerRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.store().copyOrUpdate(columnInfo, object, update, new com_jalnorex_karaoke_debug_dao_realm_SingerRealmRealmProxy());
    }

    public static SingerRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return realm.store().createOrUpdate(realm.getSchema().getColumnInfo(SingerRealm.class), json, update, new com_jalnorex_karaoke_debug_dao_realm_SingerRealmRealmProxy());
    }

    public static SingerRealm createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.store().create(realm.getSchema().getColumnInfo(SingerRealm.class), reader, new com_jalnorex_karaoke_debug_dao_realm_SingerRealmRealmProxy());
    }

    public static SingerRealm createDetachedCopy(SingerRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Ignores currentDepth, maxDepth and cache and copies field values as they are, so linked
        // objects stay shared; Realm's generated proxy returns null for a null object or when
        // currentDepth exceeds maxDepth, and copies links down to maxDepth.
        return createColumnInfo(new OsSchemaInfo(Collections.singleton(getExpectedObjectSchemaInfo()))).copyColumns(realmObject, new SingerRealm());
    }

    /**
     * Leaves cache empty, whereas Realm's generated insert records each inserted object's row key
     * in it.
     */
    public static void insert(Realm realm, SingerRealm object, Map<RealmModel, Long> cache) {
        copyOrUpdate(realm, (SingerRealmColumnInfo) realm.getSchema().getColumnInfo(SingerRealm.class), object, false, null, null);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            insert(realm, (SingerRealm) objects.next(), cache);
        }
    }

    public static void insertOrUpdate(Realm realm, SingerRealm object, Map<RealmModel, Long> cache) {
        copyOrUpdate(realm, (SingerRealmColumnInfo) realm.getSchema().getColumnInfo(SingerRealm.class), object, true, null, null);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            insertOrUpdate(realm, (SingerRealm) objects.next(), cache);
        }
    }
}
