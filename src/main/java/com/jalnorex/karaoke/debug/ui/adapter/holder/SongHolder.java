/*
 * Binds a Song to a standard song row through ItemSongView, then plays it on tap. On the
 * downloaded page it swaps in a delete icon and makes btnMoreAction open the delete dialog. Other
 * pages keep ItemSongView's look.
 */
package com.jalnorex.karaoke.debug.ui.adapter.holder;

import android.text.TextUtils;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.databinding.ItemSongBinding;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.ui.dialog.DialogAskDeleteRecordedSong;
import com.jalnorex.karaoke.debug.ui.helper.IconsHelper;

import java.util.List;

import brameno.library.base.BaseViewHolder;

public class SongHolder extends BaseViewHolder<BaseFragment, ItemSongBinding, Song> {

    public SongHolder(BaseFragment baseFragment, ItemSongBinding binding) {
        super(baseFragment, binding);
    }

    public void bindSongItem(List<Object> data, int pos) {
        Object object = data.get(pos);
        // Entries that are not Song are skipped, and the row keeps its previous content and
        // listeners.
        if (object instanceof Song) {
            Song song = (Song) object;
            // Must run before the page switch, because bindSong sets the save icon that the
            // downloaded case then replaces.
            ItemSongView.bindSong(fragment, binding, song);

            binding.getRoot().setOnClickListener(v -> onSongClick(song));
            // A null fragment or an empty page name leaves only the shared binding and the row
            // click.
            if (fragment != null) {
                String page = fragment.getPageName();
                if (!TextUtils.isEmpty(page)) {
                    switch (page) {
                        // On the downloaded page, the save icon becomes a delete icon that keeps
                        // the visibility set from hasVideoFile, and taps on btnMoreAction open the
                        // delete dialog.
                        case "PAGE_DOWNLOADED_SONG":
                            binding.imageFileMusic.setIcon(IconsHelper.getDeleteIcon().colorRes(R.color.colorItemSongSub).sizeRes(R.dimen.song_sub_icon_size));
                            binding.btnMoreAction.setOnClickListener(v -> new DialogAskDeleteRecordedSong(fragment, song));
                            break;
                    }

                }
            }
        }
    }

    private void onSongClick(Song song) {
        fragment.play(fragment, song);
    }
}
