/*
 * Lists singers stored in Realm. The base adapter runs the search and keeps realmResults, and each
 * row is a SingerHolder over an inflated singer layout. Binding passes the SingerRealm at a
 * position to bindSinger. The holder's click handler casts the fragment to ListSingerFragment, so
 * this adapter must be given that fragment.
 */
package com.jalnorex.karaoke.debug.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.dao.realm.SingerRealm;
import com.jalnorex.karaoke.debug.databinding.ItemSingerBinding;
import com.jalnorex.karaoke.debug.ui.adapter.holder.SingerHolder;

import io.realm.Case;
import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

import brameno.library.base.BaseRealmSearchAdapter;
import brameno.library.model.RealmBlockQuery;

public class SingerAdapter extends BaseRealmSearchAdapter<BaseFragment, SingerHolder, SingerRealm> {

    public SingerAdapter(@NonNull BaseFragment fragment, @NonNull Realm r, @NonNull String orderField, @NonNull Sort sort, @Nullable List<RealmBlockQuery> realmBlockQueries, @NonNull String... queries) {
        super(fragment, r, queries, false, Case.SENSITIVE, sort, orderField, null, realmBlockQueries);
    }

    public SingerAdapter(@NonNull BaseFragment fragment, @NonNull Realm r, @NonNull String orderField, @NonNull Sort sort, @NonNull String orderField2, @Nullable List<RealmBlockQuery> realmBlockQueries, @NonNull String... queries) {
        // Unlike the matching SearchAdapter constructor, this one passes false for the flag even
        // when a second order field is given.
        super(fragment, r, queries, false, Case.SENSITIVE, sort, orderField, orderField2, realmBlockQueries);
    }

    @Override
    public void onBindRealmViewHolder(SingerHolder holder, int position) {
        holder.bindSinger(realmResults.get(position));
    }

    @Override
    public SingerHolder onCreateRealmViewHolder(ViewGroup viewGroup, int i) {
        // The holder gets the adapter's fragment, which its click handler later casts.
        return new SingerHolder(fragment, ItemSingerBinding.inflate(LayoutInflater.from(fragment.getContext()), viewGroup, false));
    }
}
