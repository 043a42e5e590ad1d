package com.jalnorex.karaoke.debug.ui.dialog;

import android.content.Context;

import com.jalnorex.karaoke.debug.R;

import brameno.library.base.dialog.BaseMaterialDialogBuilder;
import brameno.library.utils.ApplicationUtil;

/**
 * The message names the app through app_name. Yes calls ApplicationUtil.openAppSettings, and no
 * has no callback.
 */
public class DialogAskProvideRecordAudio {
    public static void show(Context context) {
        BaseMaterialDialogBuilder.create(context)
                .f(R.mipmap.ic_launcher_round)
                .k(R.string.required_permission)
                .a(context.getString(R.string.ask_to_provide_record_audio_permission,
                        context.getString(R.string.app_name)))
                .a(true)
                .j(R.string.yes)
                .b((dialog, which) -> ApplicationUtil.openAppSettings(context))
                .g(R.string.no)
                .c();
    }
}
