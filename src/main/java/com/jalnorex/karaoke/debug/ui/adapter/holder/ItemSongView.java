/*
 * Fills one song row from a Song and is shared by SongHolder and SearchHolder, so both lists look
 * alike. It sets the image, texts, duration row, size and sing count, the file icon, and a gender
 * icon picked from the gender text. On the recorded and downloaded pages it also hides the new
 * badge. It sets no click listeners; callers add those after calling bindSong.
 */
package com.jalnorex.karaoke.debug.ui.adapter.holder;

import android.text.TextUtils;
import android.view.View;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.databinding.ItemSongBinding;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.ui.helper.IconsHelper;

import brameno.library.utils.ConvertValueUtil;

public class ItemSongView {
    public static void bindSong(BaseFragment fragment, ItemSongBinding binding, Song song) {
        binding.image.setImageURI(song.toUri());
        binding.txtTitle.setText(song.getTitle());
        binding.txtAlbum.setText(song.getAlbum());
        // The duration shows only when it is non-empty and not zero (only 0s and colons, such as
        // "00:00"). INVISIBLE keeps the row's space in the layout.
        if (!TextUtils.isEmpty(song.getDuration()) && !song.getDuration().matches("[0:]+")) {
            binding.rowDuration.setVisibility(View.VISIBLE);
            binding.txtDuration.setText(song.getDuration());
        } else binding.rowDuration.setVisibility(View.INVISIBLE);
        binding.txtSize.setText(ConvertValueUtil.formatBytes(song.getSize(), false));
        binding.txtSing.setText(ConvertValueUtil.formatNumber("###,###,###", song.getCountSing()));
        // The save icon is set on every bind. A caller that wants another icon, as SongHolder does
        // on the downloaded page, must set it after this method.
        binding.imageFileMusic.setIcon(IconsHelper.getSaveIcon().sizeRes(R.dimen.song_sub_icon_size).colorRes(R.color.colorItemSongSub));
        if (song.hasVideoFile())
            binding.imageFileMusic.setVisibility(View.VISIBLE);
        else binding.imageFileMusic.setVisibility(View.GONE);
        String gender = song.getGender();
        // The gender icon is made visible first. It is hidden again only when the text, compared
        // ignoring case, matches none of the known values.
        binding.imageGender.setVisibility(View.VISIBLE);
        if (gender.equalsIgnoreCase("female")) {
            binding.imageGender.setIcon(IconsHelper.getFemaleIcon());
        } else if (gender.equalsIgnoreCase("male")) {
            binding.imageGender.setIcon(IconsHelper.getMaleIcon());
        } else if (gender.equalsIgnoreCase("mix") || gender.equalsIgnoreCase("male-female")) {
            binding.imageGender.setIcon(IconsHelper.getMaleFemaleIcon());
        } else binding.imageGender.setVisibility(View.GONE);

        // A null fragment skips the page check. On any page other than the two below, imgNew's
        // visibility is not changed here.
        if (fragment != null) {
            String page = fragment.getPageName();
            if (!TextUtils.isEmpty(page)) {
                switch (page) {
                    case "PAGE_RECORDED":
                    case "PAGE_DOWNLOADED_SONG":
                        binding.imgNew.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }
}
