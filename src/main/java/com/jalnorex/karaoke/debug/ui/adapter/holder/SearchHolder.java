/*
 * Shows one search hit as a standard song row through ItemSongView and plays the hit's Song on
 * tap.
 */
package com.jalnorex.karaoke.debug.ui.adapter.holder;

import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.dao.realm.SongSearchRealm;
import com.jalnorex.karaoke.debug.databinding.ItemSongBinding;
import com.jalnorex.karaoke.debug.network.model.Song;

import brameno.library.base.BaseRealmSearchViewHolder;

public class SearchHolder extends BaseRealmSearchViewHolder<BaseFragment, ItemSongBinding, SongSearchRealm> {

    public SearchHolder(BaseFragment fragment, ItemSongBinding binding) {
        super(fragment, binding);
    }

    public void bindSearchSong(SongSearchRealm searchSong) {
        ItemSongView.bindSong(fragment, binding, searchSong.getSong());
        // The listener calls getSong again at click time instead of reusing the Song bound above.
        binding.getRoot().setOnClickListener(v -> onSongClick(searchSong.getSong()));
    }

    private void onSongClick(Song song) {
        fragment.play(fragment, song);
    }
}
