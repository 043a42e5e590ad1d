/*
 * Asks whether to save a preview and reports the answer over the default EventBus. Save posts a
 * PreviewEventBus carrying PreviewState.Save, and No posts one carrying PreviewState.Cancel.
 */
package com.jalnorex.karaoke.debug.ui.dialog;

import android.content.Context;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.eventbus.PreviewEventBus;
import com.jalnorex.karaoke.debug.state.PreviewState;
import com.jalnorex.karaoke.debug.ui.helper.IconsHelper;

import brameno.library.base.dialog.BaseMaterialDialogBuilder;

import org.greenrobot.eventbus.EventBus;

public class DialogAskSavePreview {
    public static void show(Context context) {
        BaseMaterialDialogBuilder.create(context).icon(IconsHelper.getSaveIcon())
                .title(R.string.save)
                .content(R.string.dialog_save_preview_content)
                .cancelable(true)
                .positiveText(R.string.save)
                .onPositive((dialog, which) -> EventBus.getDefault().post(new PreviewEventBus(PreviewState.Save)))
                .negativeText(R.string.no)
                .onNegative((dialog, which) -> EventBus.getDefault().post(new PreviewEventBus(PreviewState.Cancel)))
                .show();
    }
}
