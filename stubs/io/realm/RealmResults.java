package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import io.realm.internal.ColumnInfo;

/**
 * Stand-in for Realm's query results (Realm cannot run here): the rows a query found, in store
 * order, as a snapshot taken when the query ran.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final ColumnInfo info;
    private final List<E> rows;

    RealmResults(Realm realm, ColumnInfo info, List<E> rows) {
        this.realm = realm;
        this.info = info;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E last() {
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(rows.size() - 1);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Field column = info.getColumn(fieldName);
        if (column == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist");
        }
        Comparator<E> order = Comparator.comparing(row -> (Comparable) info.get(row, column), Comparator.nullsFirst(Comparator.naturalOrder()));
        List<E> sorted = new ArrayList<>(rows);
        sorted.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        return new RealmResults<>(realm, info, sorted);
    }

    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        for (E row : rows) {
            realm.store().delete(row);
        }
        // Only this snapshot is emptied; other RealmResults over the same rows still hold them,
        // whereas Realm's auto-updating results drop deleted rows as well.
        rows.clear();
        return true;
    }
}
