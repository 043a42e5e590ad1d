/*
 * Feeds song search results held in Realm into a list. The base adapter owns the query and its
 * realmResults. onCreateRealmViewHolder builds a SearchHolder over an inflated song row, and
 * onBindRealmViewHolder hands the SongSearchRealm at each position to that holder. The three
 * constructors differ only in the arguments they pass to the base class.
 */
package com.jalnorex.karaoke.debug.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.dao.realm.SongSearchRealm;
import com.jalnorex.karaoke.debug.databinding.ItemSongBinding;
import com.jalnorex.karaoke.debug.ui.adapter.holder.SearchHolder;

import io.realm.Case;
import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

import brameno.library.base.BaseRealmSearchAdapter;
import brameno.library.model.RealmBlockQuery;

public class SearchAdapter extends BaseRealmSearchAdapter<BaseFragment, SearchHolder, SongSearchRealm> {

    public SearchAdapter(@NonNull BaseFragment fragment, @NonNull Realm r, @NonNull String orderField, @Nullable List<RealmBlockQuery> realmBlockQueries, @NonNull String... queries) {
        super(fragment, r, orderField, realmBlockQueries, queries);
    }

    public SearchAdapter(@NonNull BaseFragment fragment, @NonNull Realm r, @NonNull String orderField, @NonNull Sort sort, @Nullable List<RealmBlockQuery> realmBlockQueries, @NonNull String... queries) {
        // Passes null for the second order field and false for the flag that the constructor below
        // sets to true. Matching is Case.SENSITIVE.
        super(fragment, r, queries, false, Case.SENSITIVE, sort, orderField, null, realmBlockQueries);
    }

    public SearchAdapter(@NonNull BaseFragment fragment, @NonNull Realm r, @NonNull String orderField, @NonNull Sort sort, @NonNull String orderField2, @Nullable List<RealmBlockQuery> realmBlockQueries, @NonNull String... queries) {
        // Same as the constructor above, but with a second order field and the flag set to true.
        super(fragment, r, queries, true, Case.SENSITIVE, sort, orderField, orderField2, realmBlockQueries);
    }

    @Override
    public void onBindRealmViewHolder(SearchHolder holder, int position) {
        // The holder receives the Realm object itself, not a copy built here.
        holder.bindSearchSong(realmResults.get(position));
    }

    @Override
    public SearchHolder onCreateRealmViewHolder(ViewGroup viewGroup, int i) {
        return new SearchHolder(fragment, ItemSongBinding.inflate(LayoutInflater.from(fragment.getContext()), viewGroup, false));
    }
}
