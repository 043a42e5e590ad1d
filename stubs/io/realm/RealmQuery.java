package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

import io.realm.internal.ColumnInfo;

/**
 * Stand-in for Realm's query (Realm cannot run here), run over the in-memory store. As in Realm,
 * conditions in a row are joined with AND, or() starts an alternative (AND binds closer), not()
 * negates the next condition or group, and beginGroup()/endGroup() bracket.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final ColumnInfo info;
    private final Deque<Group> groups = new ArrayDeque<>();
    private boolean notNext = false;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.info = realm.getSchema().getColumnInfo(clazz);
        groups.push(new Group(false));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return add(fieldName, v -> sameText((String) v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> sameNumber(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return add(fieldName, v -> !sameText((String) v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, v -> !sameNumber(v, value));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(fieldName, v -> v != null && fold((String) v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return add(fieldName, v -> v != null && fold((String) v, casing).startsWith(fold(value, casing)));
    }

    public RealmQuery<E> or() {
        // An or() with nothing before it, or twice in a row, leaves an empty alternative that
        // matches every row, as allMatch on no conditions is true; Realm refuses a missing
        // left-hand side of OR.
        groups.peek().alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        notNext = true;
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group(notNext));
        notNext = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        Group group = groups.pop();
        Predicate<Object> condition = group::matches;
        last().add(group.negated ? condition.negate() : condition);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        realm.checkOpen();
        if (groups.size() > 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        List<E> rows = new ArrayList<>();
        for (RealmModel row : realm.store().table(clazz)) {
            if (groups.peek().matches(row)) {
                rows.add((E) row);
            }
        }
        return new RealmResults<>(realm, info, rows);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Field column = info.getColumn(fieldName);
        if (column == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + clazz.getSimpleName());
        }
        Predicate<Object> condition = row -> test.test(info.get(row, column));
        last().add(notNext ? condition.negate() : condition);
        notNext = false;
        return this;
    }

    private List<Predicate<Object>> last() {
        List<List<Predicate<Object>>> alternatives = groups.peek().alternatives;
        return alternatives.get(alternatives.size() - 1);
    }

    private static boolean sameNumber(Object fieldValue, Integer value) {
        if (fieldValue == null || value == null) {
            return fieldValue == value;
        }
        return ((Number) fieldValue).longValue() == value.longValue();
    }

    private static boolean sameText(String fieldValue, String value, Case casing) {
        if (fieldValue == null || value == null) {
            return Objects.equals(fieldValue, value);
        }
        return fold(fieldValue, casing).equals(fold(value, casing));
    }

    private static String fold(String text, Case casing) {
        // Case folding covers all of Unicode through Locale.ROOT, while Realm's case-insensitive
        // matching covers only Latin letters.
        return casing == Case.INSENSITIVE ? text.toLowerCase(Locale.ROOT) : text;
    }

    /** OR of alternatives, each an AND of conditions. */
    private static final class Group {
        final boolean negated;
        final List<List<Predicate<Object>>> alternatives = new ArrayList<>();

        Group(boolean negated) {
            this.negated = negated;
            alternatives.add(new ArrayList<>());
        }

        boolean matches(Object row) {
            for (List<Predicate<Object>> conditions : alternatives) {
                if (conditions.stream().allMatch(c -> c.test(row))) {
                    return true;
                }
            }
            return false;
        }
    }
}
