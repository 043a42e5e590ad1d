/*
 * Confirms sending feedback about a song; the single OK button calls song.reportSong with the
 * fragment.
 */
package com.jalnorex.karaoke.debug.ui.dialog;

import androidx.annotation.NonNull;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.network.model.Song;

import brameno.library.base.dialog.BaseMaterialDialogBuilder;
import brameno.library.helper.IconsHelper;

public class DialogConfirmFeedback {
    public static void show(@NonNull BaseFragment fragment, @NonNull Song song) {
        BaseMaterialDialogBuilder.create(fragment.getContext())
                .icon(IconsHelper.getFeedbackIcon())
                .title(R.string.feedback)
                .content(R.string.dialog_confirm_feedback)
                .cancelable(true)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> song.reportSong(fragment))
                .show();
    }
}
