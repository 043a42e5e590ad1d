package io.realm.internal;

import android.util.JsonReader;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Realm's schema mediator base (Realm cannot run here). A module's generated
 * mediator (io.realm.NAMEMediator) names the module's model classes and sends each operation to
 * the model's proxy class.
 */
public abstract class RealmProxyMediator {

    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap();

    public abstract ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo);

    public abstract Set<Class<? extends RealmModel>> getModelClasses();

    public abstract <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags);

    public abstract <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException;

    public abstract <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException;

    public abstract <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache);

    public abstract void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache);

    public abstract void insert(Realm realm, Collection<? extends RealmModel> objects);

    public abstract void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache);

    public abstract void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects);

    public abstract boolean transformerApplied();

    protected abstract String getSimpleClassNameImpl(Class<? extends RealmModel> clazz);

    /** Throws when the class is not one of this module's model classes. */
    protected void checkClass(Class<? extends RealmModel> clazz) {
        // Realm's own checkClass only throws a NullPointerException for a null class; this stub
        // instead throws an IllegalArgumentException for any class that getModelClasses does not
        // hold.
        if (!getModelClasses().contains(clazz)) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm");
        }
    }

    /**
     * Realm returns a RealmException here; this stub returns an IllegalArgumentException, which a
     * catch for RealmException does not catch.
     */
    protected static RuntimeException getMissingProxyClassException(Class<?> clazz) {
        return new IllegalArgumentException(clazz + " is not part of the schema for this Realm");
    }
}
