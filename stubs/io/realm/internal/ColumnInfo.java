package io.realm.internal;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * Stand-in for Realm's column info (Realm cannot run here): the columns of one model class are
 * its persisted fields, read and written by reflection on the row objects.
 */
public abstract class ColumnInfo {
    private final OsObjectSchemaInfo schema;

    protected ColumnInfo(OsSchemaInfo schemaInfo, String className) {
        this.schema = schemaInfo.getObjectSchemaInfo(className);
    }

    public Class<?> getModelClass() {
        return schema.modelClass;
    }

    public Collection<Field> getColumns() {
        return schema.fields.values();
    }

    /** Null when the name is no column of this class. */
    public Field getColumn(String fieldName) {
        return schema.fields.get(fieldName);
    }

    /** Null when the class has no @PrimaryKey. */
    public Field getPrimaryKey() {
        return schema.primaryKey;
    }

    public Object get(Object row, Field column) {
        try {
            return column.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void set(Object row, Field column, Object value) {
        try {
            column.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Copies every column from one object to another and returns the target. */
    public <E> E copyColumns(Object from, E to) {
        for (Field column : getColumns()) {
            set(to, column, get(from, column));
        }
        return to;
    }
}
