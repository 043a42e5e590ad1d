/*
 * Gates recording on a headset: the same PrepareRecording event is posted to the default EventBus
 * right away if a headset is connected, or else only after the user taps Continue on a warning
 * dialog.
 */
package com.jalnorex.karaoke.debug.ui.dialog;

import android.content.Context;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.eventbus.RecordingEventBus;
import com.jalnorex.karaoke.debug.state.RecordingState;
import com.jalnorex.karaoke.debug.ui.helper.IconsHelper;

import brameno.library.base.dialog.BaseMaterialDialogBuilder;
import brameno.library.utils.ApplicationUtil;

import org.greenrobot.eventbus.EventBus;

public class DialogRequiredHeadset {

    public static void show(Context context) {
        RecordingEventBus recordingEvent = new RecordingEventBus(RecordingState.PrepareRecording);
        if (ApplicationUtil.isHeadsetConnected(context)) {
            EventBus.getDefault().post(recordingEvent);
        } else {
            // The dialog is non-cancelable, so back or an outside tap won't close it, and Continue
            // is its only button.
            BaseMaterialDialogBuilder.create(context)
                    .icon(IconsHelper.getHeadsetIcon())
                    .title(R.string.dialog_requiredHeadphone_title)
                    .content(R.string.dialog_requiredHeadphone_content)
                    .positiveText(R.string.continue_sing)
                    .cancelable(false)
                    .onPositive((dialog, which) -> EventBus.getDefault().post(recordingEvent))
                    .show();
        }
    }

}
