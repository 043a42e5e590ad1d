/*
 * Binds a recorded Song to its row and wires four actions. Tapping the row or btnPlay plays the
 * song through the fragment, btnShare shares it, and btnDelete opens a delete confirmation dialog.
 * The duration comes from the song's user tag directory and is hidden when empty.
 */
package com.jalnorex.karaoke.debug.ui.adapter.holder;

import android.text.TextUtils;
import android.view.View;

import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.databinding.ItemRecordedBinding;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.ui.dialog.DialogAskDeleteRecordedSong;

import java.util.List;

import brameno.library.base.BaseViewHolder;

public class RecordedHolder extends BaseViewHolder<BaseFragment, ItemRecordedBinding, Song> {

    public RecordedHolder(BaseFragment baseFragment, ItemRecordedBinding binding) {
        super(baseFragment, binding);
    }

    public void bindRecorded(List<Object> data, int pos) {
        Object object = data.get(pos);
        // Entries that are not Song leave the row as it was last bound.
        if (object instanceof Song) {
            Song song = (Song) object;
            String duration = Song.formatAudioDuration(song.getUserTagDirectory());
            // A null or empty duration string hides the text with GONE, so it takes no space.
            if (!TextUtils.isEmpty(duration)) {
                binding.txtDuration.setText(duration);
                binding.txtDuration.setVisibility(View.VISIBLE);
            } else binding.txtDuration.setVisibility(View.GONE);
            binding.image.setImageURI(song.toUri());
            binding.txtTitle.setText(song.getTitle());
            binding.txtAlbum.setText(song.getAlbum());
            binding.getRoot().setOnClickListener(v -> onSongClick(song));
            binding.btnPlay.setOnClickListener(v -> onSongClick(song));
            binding.btnShare.setOnClickListener(v -> song.shareSong(context));
            // Constructing the dialog is the whole action; no reference to it is kept.
            binding.btnDelete.setOnClickListener(v -> new DialogAskDeleteRecordedSong(fragment, song));

        }
    }

    private void onSongClick(Song song) {
        fragment.play(fragment, song);
    }
}
