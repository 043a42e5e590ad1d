package brameno.library.realm;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import brameno.library.base.MyApplication;
import brameno.library.model.RealmBlockQuery;
import brameno.library.model.RealmFieldNameAndValue;
import brameno.library.utils.Log;

/**
 * Data access object for a Realm model class.
 *
 * @param <T> type of the model
 */
public class RealmDAO<T extends RealmModel> {
    /**
     * Realm instances are tied to the thread that opened them, so use this DAO only on the
     * constructing thread. close() sets this to null, after which the query methods throw.
     */
    private Realm realm;
    private Class<T> modelClass;

    public RealmDAO(Class<T> t) {
        // There are up to three attempts: directly, after initApp(), then after installing the
        // app's configuration as the default. A third failure is not caught.
        try {
            realm = Realm.getDefaultInstance();
        } catch (Exception e1) {
            MyApplication myApplication = (MyApplication) MyApplication.appContext.getApplicationContext();
            myApplication.initApp();

            try {
                realm = Realm.getDefaultInstance();
            } catch (Exception e2) {
                Realm.setDefaultConfiguration(myApplication.getRealmConfigBuilder().build());
                realm = Realm.getDefaultInstance();
            }
        }
        modelClass = t;
    }

    public void save(T t) {
        // copyToRealmOrUpdate needs the model to have a primary key.
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(t);
        realm.commitTransaction();
    }

    /**
     * Saves a list of objects through their JSON form, creating or updating them.
     *
     * @param objectList list of objects
     */
    public <F> void saveAll(List<F> objectList) {
        long timeStart = System.currentTimeMillis();

        // The objects go through the app's Gson and are parsed back by Realm, so their JSON names
        // must match the model's field names. An empty list writes nothing but still opens and
        // commits a transaction. A failed import cancels the transaction.
        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(modelClass, MyApplication.getGson().toJson(objectList)));

        long timeEnd = System.currentTimeMillis();
        Log.info("Time Save List : " + (timeEnd - timeStart));
    }

    public T findById(int id) {
        // This needs an int "id" field and returns null when nothing matches.
        RealmQuery<T> query = realm.where(modelClass)
                .equalTo("id", id);
        return query.findFirst();
    }

    /**
     * Finds the first object with the given id.
     *
     * @param id id of object to find
     * @return object found, or null if no object with this id exists
     */
    public T findFirstById(int id) {
        return findFirstByIntField("id", id);
    }

    public T findFirstByStringField(String key, String value) {
        RealmQuery<T> query = realm.where(modelClass)
                .equalTo(key, value);

        return query.findFirst();
    }

    /**
     * Finds the first object whose int field has the given value.
     *
     * @param key   name of the field
     * @param value value of the field
     * @return object found, or null if no object matches
     */
    public T findFirstByIntField(String key, int value) {
        RealmQuery<T> query = realm.where(modelClass)
                .equalTo(key, value);

        return query.findFirst();
    }

    /**
     * Find all
     */
    public RealmResults<T> findAll() {
        RealmQuery<T> query = realm.where(modelClass);
        return query.findAll();
    }

    public T findFirst() {
        return realm.where(modelClass).findFirst();
    }

    public RealmResults<T> findAllAscending() {
        // A null sort field means no sorting, so ASCENDING has no effect.
        return findAllSorted(null, Sort.ASCENDING);
    }

    /**
     * Deletes the objects with the given ids.
     *
     * @param ids ids of the objects to delete
     */
    public void deleteByIds(final int... ids) {
        final RealmResults<T> records = findAllByIds(ids);
        // All matches are deleted in one transaction; none is opened when nothing matches. No ids
        // give null records.
        if (records != null && records.size() > 0) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    records.deleteAllFromRealm();
                }
            });
        }
    }

    public T findLast() {
        // The highest id ends up last. last() throws when there are no records.
        RealmResults<T> records = findAllSorted("id", Sort.ASCENDING);
        return records.last();
    }

    public RealmResults<T> findAllSorted(String fieldNameSort, Sort sort) {
        RealmQuery<T> query = realm.where(modelClass);
        if (TextUtils.isEmpty(fieldNameSort)) {
            return query.findAll();
        } else {
            RealmResults<T> records = query.findAll();
            return records.sort(fieldNameSort, sort);
        }
    }

    public RealmResults<T> findAllIn(List<Integer> values, String fieldNameIn, String fieldNameSort, Sort sort) {
        // Null or empty input returns null, not empty results.
        if (values == null || values.size() == 0) {
            return null;
        }

        RealmQuery<T> query = realm.where(modelClass);
        // This builds an OR chain: for [3, 7], fieldNameIn == 3 OR fieldNameIn == 7. Duplicates
        // only repeat a condition.
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                query.or();
            }
            query.equalTo(fieldNameIn, values.get(i));
        }

        if (TextUtils.isEmpty(fieldNameSort)) {
            return query.findAll();
        } else {
            RealmResults<T> records = query.findAll();
            return records.sort(fieldNameSort, sort);
        }
    }

    public RealmResults<T> findAllByIds(int... ids) {
        return findAllByIdsSorted(null, Sort.ASCENDING, ids);
    }

    public RealmResults<T> findAllByIdsSorted(String fieldNameSort, Sort sort, int... ids) {
        List<Integer> idList = new ArrayList<>();
        for (int id : ids) {
            idList.add(id);
        }

        return findAllIn(idList, "id", fieldNameSort, sort);
    }

    public Realm getRealm() {
        return realm;
    }

    public void close() {
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    /**
     * Get field type of a {@link RealmObject} class
     *
     * @param fieldName  String name of field
     * @param objectType type of {@link RealmObject} class
     * @param <T>        is type of {@link RealmObject} class
     * @return type of the field, or null if the class declares no such field
     */
    public static <T extends RealmObject> Class<?> getFieldType(String fieldName, Class<T> objectType) {
        // Only fields declared by objectType itself are seen; inherited fields are not found.
        Field[] allFields = objectType.getDeclaredFields();
        for (Field field : allFields) {
            Class<?> fieldType = field.getType();

            if (field.getName().equals(fieldName)) {
                return fieldType;
            }
        }

        return null;
    }

    /**
     * Build query to search objects of a {@link RealmObject} class
     *
     * @param realm      Instance of realm database
     * @param modelType  Type of model
     * @param keyword    keyword to find
     * @param fieldNames names of the fields to search in
     * @param contain    true to use "contains", false to use "beginsWith"
     * @param allValue   value used when the keyword is empty
     * @param casing   SENSITIVE / INSENSITIVE
     * @param blockField values the results must not have
     * @param <T>        Type Object
     * @return the query
     */
    public static <T extends RealmObject> RealmQuery<T> buildQuery(@NonNull Realm realm, @NonNull Class<T> modelType, @Nullable String keyword, @NonNull String[] fieldNames, boolean contain, @Nullable String allValue, @NonNull Case casing, @Nullable List<RealmBlockQuery> blockField) {
        // query collects the search. mainQuery stays unfiltered and serves as the base when no
        // search condition is added.
        RealmQuery<T> mainQuery = realm.where(modelType);
        RealmQuery<T> query = realm.where(modelType);
        boolean hasSearch = false;

        Field[] allField = modelType.getDeclaredFields();

        // Search conditions are joined with OR and grouped when there are several field names, so
        // the block filter ANDs with the whole group.
        boolean hasGroup = fieldNames.length > 1;
        if (hasGroup) {
            query.beginGroup();
        }

        for (int i = 0; i < fieldNames.length; i++) {
            String f = fieldNames[i];
            for (Field field : allField) {
                Class<?> typeField = field.getType();
                String nameField = field.getName();

                if (!f.equals(nameField)) {
                    continue;
                }

                if (typeField.equals(String.class)) {
                    // A non-empty keyword is used. An empty keyword falls back to allValue, and
                    // the field is skipped when allValue is null too. For keyword "ab", contain
                    // true and fields name and code, this gives (name CONTAINS "ab" OR code
                    // CONTAINS "ab"). OR is emitted only after an earlier field has added a
                    // condition, and only when this field adds one.
                    if (hasSearch && (!TextUtils.isEmpty(keyword) || allValue != null)) {
                        query.or();
                    }
                    if (!TextUtils.isEmpty(keyword) || allValue == null) {
                        if (TextUtils.isEmpty(keyword)) {
                            continue;
                        }

                        if (contain) {
                            query.contains(nameField, keyword, casing);
                        } else {
                            query.beginsWith(nameField, keyword, casing);
                        }
                    } else {
                        if (contain) {
                            query.contains(nameField, allValue, casing);
                        } else {
                            query.beginsWith(nameField, allValue, casing);
                        }
                    }

                    hasSearch = true;
                } else if (typeField.equals(Integer.class) || typeField.equals(int.class)) {
                    // Int fields must equal the parsed text. Non-numeric text throws, and that
                    // field then adds no condition and no OR.
                    try {
                        Integer.parseInt(!TextUtils.isEmpty(keyword) ? keyword : allValue);
                        if (hasSearch) {
                            query.or();
                        }
                        if (!TextUtils.isEmpty(keyword) || allValue == null) {
                            if (TextUtils.isEmpty(keyword)) {
                                continue;
                            }

                            query.equalTo(nameField, Integer.parseInt(keyword));
                        } else {
                            query.equalTo(nameField, Integer.parseInt(allValue));
                        }

                        hasSearch = true;
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }

        if (hasGroup) {
            query.endGroup();
        }

        if (hasSearch) {
            query.and();
            mainQuery = query;
        }

        // Filter NOT
        if (blockField != null && blockField.size() > 0) {
            // Block conditions AND with each other and with the base, e.g. (search) AND (id != 3
            // AND title NOT CONTAINS "x").
            mainQuery.beginGroup();

            // Each entry's field type is stored on the passed RealmBlockQuery itself. An entry
            // naming no declared field keeps its existing value class and is skipped below if that
            // is null.
            for (RealmBlockQuery info : blockField) {
                for (Field field : allField) {
                    Class<?> typeField = field.getType();
                    String nameField = field.getName();

                    if (!info.getFieldName().equals(nameField)) {
                        continue;
                    }

                    info.setValueClass(typeField);
                    break;
                }
            }

            for (RealmBlockQuery info : blockField) {
                Class<?> fieldClass = info.getValueClass();
                if (fieldClass == null) {
                    continue;
                }

                if (fieldClass.equals(Integer.class) || fieldClass.equals(int.class)) {
                    if (!TextUtils.isEmpty(info.getValue())) {
                        // Integer.valueOf throws on non-numeric text, and nothing here catches it.
                        mainQuery.notEqualTo(info.getFieldName(), Integer.valueOf(info.getValue()));
                    }
                }

                if (fieldClass.equals(String.class)) {
                    if (!TextUtils.isEmpty(info.getValue())) {
                        // String blocks are always case-insensitive, whatever casing says.
                        if (info.isContain()) {
                            mainQuery.not()
                                    .contains(info.getFieldName(), info.getValue(), Case.INSENSITIVE);
                        } else {
                            mainQuery.notEqualTo(info.getFieldName(), info.getValue(), Case.INSENSITIVE);
                        }
                    }
                }
            }

            mainQuery.endGroup();
        }

        return mainQuery;
    }

    /**
     * Build a query object to find fields
     *
     * @param realm        Instance of realm database
     * @param modelType    Type of model
     * @param casing     SENSITIVE / INSENSITIVE ( ignore capital letters)
     * @param infoFields   Fields list to find
     * @param <T>          Type Object
     * @return the query
     */
    public static <T extends RealmObject> RealmQuery<T> buildQueryFromFields(@NonNull Realm realm, @NonNull Class<T> modelType, @NonNull Case casing, @Nullable List<RealmFieldNameAndValue> infoFields) {
        // A null infoFields returns every object. Entries are joined with OR: [(id, "5"), (name,
        // "a")] gives id == 5 OR name == "a". An entry that adds no condition adds no OR.
        RealmQuery<T> mainQuery = realm.where(modelType);

        if (infoFields != null) {
            boolean hasCondition = false;
            for (int i = 0; i < infoFields.size(); i++) {
                RealmFieldNameAndValue info = infoFields.get(i);

                Class<?> fieldClass = getFieldType(info.getFieldName(), modelType);
                if (fieldClass != null) {
                    if (fieldClass.equals(Integer.class) || fieldClass.equals(int.class)) {
                        if (!TextUtils.isEmpty(info.getValue())) {
                            if (hasCondition) {
                                mainQuery.or();
                            }
                            // Non-numeric text throws NumberFormatException here.
                            mainQuery.equalTo(info.getFieldName(), Integer.valueOf(info.getValue()));
                            hasCondition = true;
                        }
                    }

                    if (fieldClass.equals(String.class)) {
                        if (!TextUtils.isEmpty(info.getValue())) {
                            if (hasCondition) {
                                mainQuery.or();
                            }
                            // Only this String match uses casing.
                            mainQuery.equalTo(info.getFieldName(), info.getValue(), casing);
                            hasCondition = true;
                        }
                    }
                }
            }
        }

        return mainQuery;
    }
}
