package io.realm;

import android.content.Context;

import java.util.EnumSet;
import java.util.HashMap;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stand-in for Realm (Realm cannot run here): an in-memory database, one store per configuration
 * name for the life of the process. Writes go through the configuration's schema mediator to the
 * model's proxy class, as in Realm. A failed transaction is ended but not rolled back.
 */
public class Realm extends BaseRealm {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private Realm(RealmConfiguration configuration) {
        super(configuration, RealmStore.open(configuration));
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and set a default configuration before calling this method.");
        }
        // A new instance on every call, where Realm hands out one cached, reference-counted
        // instance per thread and configuration.
        return new Realm(configuration);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        Class<?> modelClass = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        @SuppressWarnings("unchecked")
        ColumnInfo info = getSchema().getColumnInfo((Class<? extends RealmModel>) modelClass);
        if (info.getPrimaryKey() == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + modelClass);
        }
        return configuration.mediator.copyOrUpdate(this, object, true, new HashMap<>(), EnumSet.noneOf(ImportFlag.class));
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        checkInTransaction();
        try {
            // An empty string throws IllegalArgumentException here, while Realm returns without
            // change for null or empty json.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                configuration.mediator.createOrUpdateUsingJsonObject(clazz, this, array.getJSONObject(i), true);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Could not create JSON array from string", e);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            // Commits even when execute throws; Realm's executeTransaction cancels the transaction
            // then and rethrows.
            commitTransaction();
        }
    }

    /** Store access for the generated proxies. */
    RealmStore store() {
        return store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
