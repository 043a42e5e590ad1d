package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.exceptions.RealmFileException;
import io.realm.internal.ColumnInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the Realm stand-in (Realm cannot run here): the in-memory store of one configuration
 * name, kept for the life of the process. Each table holds the proxy objects of one model class;
 * the generated proxies hand their writes to the methods below.
 */
final class RealmStore {
    private static final Map<String, RealmStore> stores = new HashMap<>();

    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmModel>> tables = new ConcurrentHashMap<>();
    private final byte[] key;
    private long schemaVersion;

    private RealmStore(RealmConfiguration configuration) {
        key = configuration.key;
        schemaVersion = configuration.schemaVersion;
    }

    static synchronized RealmStore open(RealmConfiguration configuration) {
        RealmStore store = stores.get(configuration.name);
        if (store == null) {
            store = new RealmStore(configuration);
            stores.put(configuration.name, store);
            return store;
        }
        if (!Arrays.equals(store.key, configuration.key)) {
            throw new RealmFileException("Unable to open " + configuration.name + ": the encryption key differs");
        }
        if (configuration.schemaVersion < store.schemaVersion) {
            throw new IllegalArgumentException("Provided schema version " + configuration.schemaVersion + " is less than last set version " + store.schemaVersion);
        }
        if (configuration.schemaVersion > store.schemaVersion) {
            if (configuration.migration != null) {
                configuration.migration.migrate(new DynamicRealm(configuration, store), store.schemaVersion, configuration.schemaVersion);
            }
            store.schemaVersion = configuration.schemaVersion;
        }
        return store;
    }

    List<RealmModel> table(Class<?> modelClass) {
        return tables.computeIfAbsent(modelClass, c -> new CopyOnWriteArrayList<>());
    }

    private RealmModel findByPrimaryKey(ColumnInfo info, Object value) {
        for (RealmModel row : table(info.getModelClass())) {
            if (Objects.equals(info.get(row, info.getPrimaryKey()), value)) {
                return row;
            }
        }
        return null;
    }

    /** Stores a copy of the object as newRow, or with update copies it onto the row of its primary key. */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E copyOrUpdate(ColumnInfo info, E object, boolean update, E newRow) {
        if (table(info.getModelClass()).contains(object)) {
            return object;
        }
        Field primaryKey = info.getPrimaryKey();
        E row = primaryKey == null ? null : (E) findByPrimaryKey(info, info.get(object, primaryKey));
        if (row != null && !update) {
            throw new IllegalArgumentException("Primary key value already exists: " + info.get(object, primaryKey));
        }
        if (row != null) {
            return info.copyColumns(object, row);
        }
        table(info.getModelClass()).add(info.copyColumns(object, newRow));
        return newRow;
    }

    /** Sets the columns that the JSON holds on a new row, or with update on the row of its primary key. */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E createOrUpdate(ColumnInfo info, JSONObject json, boolean update, E newRow) throws JSONException {
        Field primaryKey = info.getPrimaryKey();
        E row = null;
        if (primaryKey != null && json.has(primaryKey.getName())) {
            row = (E) findByPrimaryKey(info, jsonValue(primaryKey, json));
            if (row != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + json.get(primaryKey.getName()));
            }
        }
        boolean isNew = row == null;
        if (isNew) {
            row = newRow;
        }
        for (Field column : info.getColumns()) {
            if (json.has(column.getName())) {
                info.set(row, column, jsonValue(column, json));
            }
        }
        if (isNew) {
            table(info.getModelClass()).add(row);
        }
        return row;
    }

    /** Reads one JSON object from the stream and stores it as a new row. */
    <E extends RealmModel> E create(ColumnInfo info, JsonReader reader, E newRow) throws IOException {
        try {
            JSONObject json = new JSONObject();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                JsonToken token = reader.peek();
                if (token == JsonToken.NULL) {
                    reader.nextNull();
                    json.put(name, JSONObject.NULL);
                } else if (token == JsonToken.BOOLEAN) {
                    json.put(name, reader.nextBoolean());
                } else {
                    // Numbers arrive here as text too, and jsonValue parses them later; a nested
                    // object or array makes nextString throw IllegalStateException, whereas Realm
                    // reads linked objects and lists from the stream.
                    json.put(name, reader.nextString());
                }
            }
            reader.endObject();
            return createOrUpdate(info, json, false, newRow);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    void delete(RealmModel row) {
        for (List<RealmModel> table : tables.values()) {
            table.remove(row);
        }
    }

    private static Object jsonValue(Field column, JSONObject json) throws JSONException {
        String name = column.getName();
        Class<?> type = column.getType();
        if (json.isNull(name)) {
            if (type.isPrimitive()) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
            }
            return null;
        }
        if (type == int.class || type == Integer.class) {
            return json.getInt(name);
        } else if (type == long.class || type == Long.class) {
            return json.getLong(name);
        } else if (type == boolean.class || type == Boolean.class) {
            return json.getBoolean(name);
        } else if (type == double.class || type == Double.class) {
            return json.getDouble(name);
        } else if (type == float.class || type == Float.class) {
            return (float) json.getDouble(name);
        } else if (type == String.class) {
            return json.getString(name);
        }
        // Date, byte[], linked-object and RealmList fields end here, though Realm's JSON import
        // fills them.
        throw new IllegalArgumentException("Unsupported type of field '" + name + "': " + type);
    }
}
