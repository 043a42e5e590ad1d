package io.realm;

import android.util.JsonReader;

import com.jalnorex.karaoke.debug.dao.realm.RenderRealm;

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
 * Stand-in for the proxy that the Realm annotation processor generates for RenderRealm (Realm cannot
 * run here): stored RenderRealm rows are instances of this class, and each call hands over to the
 * stand-in's shared code.
 */
public class com_jalnorex_karaoke_debug_dao_realm_RenderRealmRealmProxy extends RenderRealm implements RealmObjectProxy {

    static final class RenderRealmColumnInfo extends ColumnInfo {
        RenderRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo, "RenderRealm");
        }
    }

    public static RenderRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RenderRealmColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo(RenderRealm.class);
    }

    public static RenderRealm copyOrUpdate(Realm realm, RenderRealmColumnInfo columnInfo, RenderRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.store().copyOrUpdate(columnInfo, object, update, new com_jalnorex_karaoke_debug_dao_realm_RenderRealmRealmProxy());
    }

    public static RenderRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return realm.store().createOrUpdate(realm.getSchema().getColumnInfo(RenderRealm.class), json, update, new com_jalnorex_karaoke_debug_dao_realm_RenderRealmRealmProxy());
    }

    public static RenderRealm createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.store().create(realm.getSchema().getColumnInfo(RenderRealm.class), reader, new com_jalnorex_karaoke_debug_dao_realm_RenderRealmRealmProxy());
    }

    public static RenderRealm createDetachedCopy(RenderRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Ignores currentDepth, maxDepth and cache and copies field values as they are, so linked
        // objects stay shared; Realm's generated proxy returns null for a null object or when
        // currentDepth exceeds maxDepth, and copies links down to maxDepth.
        return createColumnInfo(new OsSchemaInfo(Collections.singleton(getExpectedObjectSchemaInfo()))).copyColumns(realmObject, new RenderRealm());
    }

    /**
     * Leaves cache empty, whereas Realm's generated insert records each inserted object's row key
     * in it.
     */
    public static void insert(Realm realm, RenderRealm object, Map<RealmModel, Long> cache) {
        copyOrUpdate(realm, (RenderRealmColumnInfo) realm.getSchema().getColumnInfo(RenderRealm.class), object, false, null, null);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            insert(realm, (RenderRealm) objects.next(), cache);
        }
    }

    public static void insertOrUpdate(Realm realm, RenderRealm object, Map<RealmModel, Long> cache) {
        copyOrUpdate(realm, (RenderRealmColumnInfo) realm.getSchema().getColumnInfo(RenderRealm.class), object, true, null, null);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            insertOrUpdate(realm, (RenderRealm) objects.next(), cache);
        }
    }
}
