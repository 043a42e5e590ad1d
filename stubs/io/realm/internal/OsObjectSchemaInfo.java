package io.realm.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Stand-in for Realm's object schema (Realm cannot run here): the persisted fields of one model
 * class, read from the class itself, and its @PrimaryKey field.
 */
public class OsObjectSchemaInfo {
    final Class<?> modelClass;
    final Map<String, Field> fields = new LinkedHashMap<>();
    Field primaryKey;

    public OsObjectSchemaInfo(Class<?> modelClass) {
        this.modelClass = modelClass;
        for (Field field : modelClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isAnnotationPresent(Ignore.class)) {
                continue;
            }
            field.setAccessible(true);
            fields.put(field.getName(), field);
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                primaryKey = field;
            }
        }
    }

    public String getClassName() {
        // Always the simple name here; a name set through @RealmClass is ignored, unlike Realm.
        return modelClass.getSimpleName();
    }
}
