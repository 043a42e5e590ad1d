package brameno.library.base;

import androidx.fragment.app.Fragment;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.Sort;

import java.util.List;

import brameno.library.model.RealmBlockQuery;

import co.moonmonkeylabs.realmsearchview.RealmSearchAdapter;
import co.moonmonkeylabs.realmsearchview.RealmSearchViewHolder;

/**
 * Search adapter over the Realm objects D, shown in fragment F.
 */
public abstract class BaseRealmSearchAdapter<F extends Fragment, H extends RealmSearchViewHolder, D extends RealmObject> extends RealmSearchAdapter<D, H> {
    protected F fragment;

    public BaseRealmSearchAdapter(F fragment, Realm realm, String orderField, List<RealmBlockQuery> realmBlockQueries, String... queries) {
        super(fragment.getContext(), realm, orderField, realmBlockQueries, queries);
        this.fragment = fragment;
    }

    public BaseRealmSearchAdapter(F fragment, Realm realm, String[] queries, boolean useContains, Case casing, Sort sortOrder, String orderField, String orderField2, List<RealmBlockQuery> realmBlockQueries) {
        super(fragment.getContext(), realm, queries, useContains, casing, sortOrder, orderField, orderField2, realmBlockQueries);
        this.fragment = fragment;
    }
}
