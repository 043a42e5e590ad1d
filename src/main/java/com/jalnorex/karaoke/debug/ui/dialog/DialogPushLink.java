/*
 * Reads the stored push result and, when it carries a non-empty link, shows a cancelable dialog
 * with its title and description whose Open button opens that link; otherwise it shows nothing.
 */
package com.jalnorex.karaoke.debug.ui.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.dao.PushResultDAO;
import com.jalnorex.karaoke.debug.dao.model.PushResult;

import brameno.library.base.dialog.BaseMaterialDialogBuilder;
import brameno.library.helper.IconsHelper;
import brameno.library.utils.ApplicationUtil;

/**
 * Shows the link of the stored push result, if there is one
 *
 */
public class DialogPushLink {
    public static void show(@NonNull Context context) {
        PushResult pushResult = PushResultDAO.getPushResult(context);
        if (pushResult == null || TextUtils.isEmpty(pushResult.getLink()))
            return;

        // The lambda captures pushResult, so Open uses the link read when the dialog was shown,
        // not one stored later.
        BaseMaterialDialogBuilder.create(context)
                .icon(IconsHelper.getLinkIcon())
                .title(pushResult.getTitleLink())
                .content(pushResult.getDescLink())
                .cancelable(true)
                .positiveText(R.string.open)
                .onPositive((dialog, which) -> ApplicationUtil.openLink(context, pushResult.getLink()))
                .show();
    }
}
