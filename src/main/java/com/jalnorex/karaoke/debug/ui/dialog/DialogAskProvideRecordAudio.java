/*
 * Shows a cancelable dialog explaining that audio-recording permission is needed. Yes opens this
 * app's system settings through ApplicationUtil, and No just closes it.
 */
package com.jalnorex.karaoke.debug.ui.dialog;

import android.content.Context;

import com.jalnorex.karaoke.debug.R;

import brameno.library.base.dialog.BaseMaterialDialogBuilder;
import brameno.library.utils.ApplicationUtil;

public class DialogAskProvideRecordAudio {
    public static void show(Context context) {
        BaseMaterialDialogBuilder.create(context)
                .iconRes(R.mipmap.ic_launcher_round)
                .title(R.string.required_permission)
                .content(context.getString(R.string.ask_to_provide_record_audio_permission,
                        context.getString(R.string.app_name)))
                .cancelable(true)
                .positiveText(R.string.yes)
                .onPositive((dialog, which) -> ApplicationUtil.openAppSettings(context))
                .negativeText(R.string.no)
                .show();
    }
}
