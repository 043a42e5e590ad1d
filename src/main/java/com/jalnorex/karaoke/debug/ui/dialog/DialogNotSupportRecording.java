/*
 * Shows an error dialog telling the user the device cannot record, with only an icon, title and
 * message.
 */
package com.jalnorex.karaoke.debug.ui.dialog;

import android.content.Context;

import com.jalnorex.karaoke.debug.R;

import brameno.library.base.dialog.BaseMaterialDialogBuilder;
import brameno.library.helper.IconsHelper;

public class DialogNotSupportRecording {
    public static void show(Context context) {
        BaseMaterialDialogBuilder.create(context)
                .icon(IconsHelper.getErrorIcon())
                .title(R.string.error)
                .content(R.string.msgDeviceNotSupportRecording)
                .show();
    }
}
