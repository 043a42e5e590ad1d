/*
 * The superclass gets the first query field and the search settings, but filter runs the full
 * query itself. RealmDAO.buildQuery builds that query from all the stored settings. The results
 * are sorted when an order field is given, and then handed to the adapter.
 */
package brameno.library.base;

import androidx.fragment.app.Fragment;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import brameno.library.model.RealmBlockQuery;
import brameno.library.realm.RealmDAO;

import co.moonmonkeylabs.realmsearchview.RealmSearchAdapter;
import co.moonmonkeylabs.realmsearchview.RealmSearchViewHolder;

/**
 * Search adapter over the Realm objects D, shown in fragment F. The typed text is searched in
 * every field of queries (RealmDAO.buildQuery), leaving out what realmBlockQueries block.
 */
public abstract class BaseRealmSearchAdapter<F extends Fragment, H extends RealmSearchViewHolder, D extends RealmObject> extends RealmSearchAdapter<D, H> {
    protected F fragment;
    private final String[] queries;
    private final boolean useContains;
    private final Case casing;
    private final Sort sortOrder;
    private final String orderField;
    private final String basePredicate;
    private final List<RealmBlockQuery> realmBlockQueries;

    public BaseRealmSearchAdapter(F fragment, Realm realm, String orderField, List<RealmBlockQuery> realmBlockQueries, String... queries) {
        // Short form: contains matching, case-insensitive, ascending order and no base predicate.
        this(fragment, realm, queries, true, Case.INSENSITIVE, Sort.ASCENDING, orderField, null, realmBlockQueries);
    }

    /**
     * basePredicate is the text searched while the bar is empty (null: everything).
     */
    public BaseRealmSearchAdapter(F fragment, Realm realm, String[] queries, boolean useContains, Case casing, Sort sortOrder, String orderField, String basePredicate, List<RealmBlockQuery> realmBlockQueries) {
        // queries needs at least one field. queries[0] is the field the superclass is built with,
        // and an empty array throws ArrayIndexOutOfBoundsException here.
        super(fragment.getContext(), realm, queries[0], useContains, casing, sortOrder, orderField, basePredicate);
        this.fragment = fragment;
        // The settings are stored here as well, because filter passes all of them to
        // RealmDAO.buildQuery on every search.
        this.queries = queries;
        this.useContains = useContains;
        this.casing = casing;
        this.sortOrder = sortOrder;
        this.orderField = orderField;
        this.basePredicate = basePredicate;
        this.realmBlockQueries = realmBlockQueries;
    }

    @Override
    public void filter(String input) {
        RealmResults<D> results = RealmDAO.buildQuery(realm, getModelClass(), input, queries, useContains, basePredicate, casing, realmBlockQueries).findAll();
        // With a null orderField, the results keep the order the query returns.
        if (orderField != null) {
            results = results.sort(orderField, sortOrder);
        }
        updateRealmResults(results);
    }
}
