/*
 * Connects the recycler view helper's refresh callback to ListSongFragment, which reloads its
 * songs on each refresh.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import brameno.library.ui.helper.RecyclerViewHelper;

class SongListCallback extends RecyclerViewHelper.Callback
{
    final ListSongFragment songFragment;

    SongListCallback(ListSongFragment songFragment) {this.songFragment = songFragment;}

    @Override
    public void onRefresh()
    {
        songFragment.reloadSongs();
    }
}
