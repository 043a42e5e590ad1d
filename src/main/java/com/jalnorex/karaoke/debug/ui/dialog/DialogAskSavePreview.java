package com.jalnorex.karaoke.debug.ui.dialog;

import android.content.Context;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.eventbus.PreviewEventBus;
import com.jalnorex.karaoke.debug.state.PreviewState;
import com.jalnorex.karaoke.debug.ui.helper.IconsHelper;

import brameno.library.base.dialog.BaseMaterialDialogBuilder;

import org.greenrobot.eventbus.EventBus;

/**
 * The answer leaves only as a PreviewEventBus event: save posts PreviewState.Save and no posts
 * PreviewState.Cancel. A registered subscriber must act on them.
 */
public class DialogAskSavePreview {
    public static void show(Context context) {
        BaseMaterialDialogBuilder.create(context).a(IconsHelper.getSaveIcon())
                .k(R.string.save)
                .c(R.string.dialog_save_preview_content)
                .a(true)
                .j(R.string.save)
                .b((dialog, which) -> EventBus.getDefault().b(new PreviewEventBus(PreviewState.Save)))
                .g(R.string.no)
                .a((dialog, which) -> EventBus.getDefault().b(new PreviewEventBus(PreviewState.Cancel)))
                .c();
    }
}
