/*
 * Tells the user the device is not supported. No is the neutral button, and Report, the positive
 * one, calls Home.sendFeedback with the activity.
 */
package com.jalnorex.karaoke.debug.ui.dialog;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseActivity;
import com.jalnorex.karaoke.debug.network.model.Home;

import brameno.library.base.dialog.BaseMaterialDialogBuilder;
import brameno.library.helper.IconsHelper;

import lombok.Data;

@Data
public class DialogDeviceNotSupport {
    /**
     * Constructing the object builds and shows the dialog, and the instance keeps no reference to
     * it.
     */
    public DialogDeviceNotSupport(BaseActivity activity) {
        BaseMaterialDialogBuilder.create(activity)
                .icon(IconsHelper.getErrorIcon())
                .title(R.string.error)
                .content(R.string.msgDeviceNotSupport)
                .neutralText(R.string.no)
                .positiveText(R.string.report)
                .onPositive((dialog, action) -> Home.sendFeedback(activity))
                .build()
                .show();
    }
}
