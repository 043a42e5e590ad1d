package com.jalnorex.karaoke.debug.ui.dialog;

import androidx.annotation.NonNull;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.network.model.Song;

import brameno.library.base.dialog.BaseMaterialDialogBuilder;
import brameno.library.helper.IconsHelper;

/**
 * Only OK has a callback, which calls song.reportSong with this fragment. Closing the dialog any
 * other way reports nothing.
 */
public class DialogConfirmFeedback {
    public static void show(@NonNull BaseFragment fragment, @NonNull Song song) {
        BaseMaterialDialogBuilder.create(fragment.getContext())
                .a(IconsHelper.getFeedbackIcon())
                .k(R.string.feedback)
                .c(R.string.dialog_confirm_feedback)
                .a(true)
                .j(R.string.ok)
                .b((dialog, which) -> song.reportSong(fragment))
                .c();
    }
}
