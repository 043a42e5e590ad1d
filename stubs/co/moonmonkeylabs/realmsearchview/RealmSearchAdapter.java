package co.moonmonkeylabs.realmsearchview;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Stand-in for RealmSearchView's adapter base: a list of the Realm objects (of the subclass's
 * model type T) whose filterKey field begins with, or contains, the text typed in the
 * RealmSearchView's bar; an empty text matches basePredicate instead, or everything when there
 * is none. Results are sorted by sortKey when one is given.
 */
public abstract class RealmSearchAdapter<T extends RealmObject, VH extends RealmSearchViewHolder>
        extends RecyclerView.Adapter<VH> {

    protected final Realm realm;
    private final String filterKey;
    private final boolean useContains;
    private final Case casing;
    private final Sort sortOrder;
    private final String sortKey;
    private final String basePredicate;
    protected RealmResults<T> realmResults = null;

    public RealmSearchAdapter(Context context, Realm realm, String filterKey, boolean useContains,
            Case casing, Sort sortOrder, String sortKey, String basePredicate) {
        this.realm = realm;
        this.filterKey = filterKey;
        this.useContains = useContains;
        this.casing = casing;
        this.sortOrder = sortOrder;
        this.sortKey = sortKey;
        this.basePredicate = basePredicate;
    }

    public abstract VH onCreateRealmViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void onBindRealmViewHolder(VH holder, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateRealmViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindRealmViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return realmResults == null ? 0 : realmResults.size();
    }

    public void filter(String input) {
        RealmQuery<T> query = realm.where(getModelClass());
        String value = TextUtils.isEmpty(input) ? basePredicate : input;
        if (value != null) {
            if (useContains) {
                query.contains(filterKey, value, casing);
            } else {
                query.beginsWith(filterKey, value, casing);
            }
        }
        RealmResults<T> results = query.findAll();
        if (sortKey != null) {
            results = results.sort(sortKey, sortOrder);
        }
        updateRealmResults(results);
    }

    public void updateRealmResults(RealmResults<T> results) {
        realmResults = results;
        notifyDataSetChanged();
    }

    /**
     * T as the subclasses bind it, following the type arguments down from the concrete class.
     */
    @SuppressWarnings("unchecked")
    protected Class<T> getModelClass() {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        for (Class<?> type = getClass(); type != RealmSearchAdapter.class; type = type.getSuperclass()) {
            Type parent = type.getGenericSuperclass();
            if (!(parent instanceof ParameterizedType)) continue;
            Type[] arguments = ((ParameterizedType) parent).getActualTypeArguments();
            TypeVariable<?>[] variables = type.getSuperclass().getTypeParameters();
            for (int i = 0; i < variables.length; i++) {
                Type argument = arguments[i];
                while (argument instanceof TypeVariable && bound.containsKey(argument)) {
                    argument = bound.get(argument);
                }
                bound.put(variables[i], argument);
            }
        }
        Type model = bound.get(RealmSearchAdapter.class.getTypeParameters()[0]);
        if (model instanceof ParameterizedType) model = ((ParameterizedType) model).getRawType();
        return (Class<T>) model;
    }
}
