/*
 * Binds a singer's thumbnail and name to a row and reports taps to the owning fragment.
 */
package com.jalnorex.karaoke.debug.ui.adapter.holder;

import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.dao.realm.SingerRealm;
import com.jalnorex.karaoke.debug.databinding.ItemSingerBinding;
import com.jalnorex.karaoke.debug.ui.fragments.ListSingerFragment;

import brameno.library.base.BaseRealmSearchViewHolder;

public class SingerHolder extends BaseRealmSearchViewHolder<BaseFragment, ItemSingerBinding, SingerRealm> {

    public SingerHolder(BaseFragment fragment, ItemSingerBinding binding) {
        super(fragment, binding);
    }

    /**
     * Casts the fragment to ListSingerFragment, so a holder under any other fragment type throws
     * ClassCastException on tap.
     */
    private void onSingerClick(SingerRealm singerRealm) {
        ((ListSingerFragment) fragment).onSingerSelected(singerRealm);
    }

    public void bindSinger(SingerRealm singerRealm) {
        binding.image.setImageURI(singerRealm.getThumbnail());
        binding.txtTitle.setText(singerRealm.getName());

        // The listener is replaced on each bind, so a recycled row reports the singer bound last.
        binding.getRoot().setOnClickListener(v -> onSingerClick(singerRealm));
    }
}
