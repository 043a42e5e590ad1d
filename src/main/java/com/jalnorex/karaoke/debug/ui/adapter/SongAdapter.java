/*
 * Shows a mixed list of plain objects as song rows, recorded rows, or one trailing empty footer.
 * The page string, set at construction or by setPage, decides the row type for every item.
 * getItemCount adds one slot when hasFooter is set. onBindViewHolder dispatches to SongHolder or
 * RecordedHolder, which skip entries that are not Song. The items list belongs to the base class,
 * and clearSongs and addSongs edit it directly.
 */
package com.jalnorex.karaoke.debug.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.databinding.ItemRecordedBinding;
import com.jalnorex.karaoke.debug.databinding.ItemSongBinding;
import com.jalnorex.karaoke.debug.ui.adapter.holder.RecordedHolder;
import com.jalnorex.karaoke.debug.ui.adapter.holder.SongHolder;

import java.util.List;

import brameno.library.base.BaseRecyclerView;
import brameno.library.base.BaseViewHolder;
import brameno.library.databinding.ItemFooterEmptyBinding;
import brameno.library.ui.adapter.holder.FooterEmptyHolder;

public class SongAdapter extends BaseRecyclerView<BaseFragment, BaseViewHolder, Object> {

    private String page;
    private boolean hasFooter;

    public SongAdapter(BaseFragment baseView, String page, List<Object> songs) {
        // Built without a footer.
        this(baseView, page, songs, false);
    }

    public SongAdapter(BaseFragment baseView, String page, List<Object> objects, boolean hasFooter) {
        super(baseView);
        setPage(page);
        setHasFooter(hasFooter);
        // A null list leaves the base class's items as they are.
        if (objects != null)
            setItems(objects);
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    /**
     * Only the list changes here; nothing in this method tells the view to redraw.
     */
    public void clearSongs() {
        items.clear();
    }

    public void addSongs(List<Object> songs) {
        items.addAll(songs);
    }

    @Override
    public int getItemCount() {
        // For 3 items with hasFooter, the count is 4. Position 3 then satisfies position + 1 == 4,
        // so getItemViewType returns -2 for it.
        return hasFooter ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // the last row is the empty footer
        if (hasFooter && position + 1 == getItemCount())
            return -2;

        // Every non-footer row gets the same type, chosen by the page: 0 for song rows on the
        // listed pages, 1 for recorded rows, and -1 for a null, empty or unlisted page.
        if (!TextUtils.isEmpty(page)) {
            switch (page) {
                case "PAGE_MIX_SONG":
                case "PAGE_OLD_SONG":
                case "PAGE_NEW_KARAOKE":
                case "PAGE_MOST_SING":
                case "PAGE_SEARCH_SONG":
                case "PAGE_SINGER":
                case "PAGE_NOTIFICATION":
                case "PAGE_DOWNLOADED_SONG":
                    return 0;
                case "PAGE_RECORDED":
                    return 1;
            }
        }

        return -1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The type values here must match those returned by getItemViewType.
        switch (i) {
            case 0:
                return new SongHolder(fragment, ItemSongBinding.inflate(LayoutInflater.from(context), viewGroup, false));
            case 1:
                return new RecordedHolder(fragment, ItemRecordedBinding.inflate(LayoutInflater.from(context), viewGroup, false));
            case -2:
                return new FooterEmptyHolder(fragment, ItemFooterEmptyBinding.inflate(LayoutInflater.from(context), viewGroup, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // The footer holder matches neither branch, so it is never bound.
        if (baseViewHolder instanceof SongHolder)
            ((SongHolder) baseViewHolder).bindSongItem(items, i);
        else if (baseViewHolder instanceof RecordedHolder)
            ((RecordedHolder) baseViewHolder).bindRecorded(items, i);
    }
}
