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

    /**
     * With a headset connected, PrepareRecording is posted at once; without one, it is posted only
     * after the user taps continue on the warning.
     */
    public static void show(Context context) {
        RecordingEventBus recordingEvent = new RecordingEventBus(RecordingState.PrepareRecording);
        if (ApplicationUtil.isHeadsetConnected(context)) {
            EventBus.getDefault().b(recordingEvent);
        } else {
            BaseMaterialDialogBuilder.create(context)
                    .a(IconsHelper.getHeadsetIcon())
                    .k(R.string.dialog_requiredHeadphone_title)
                    .c(R.string.dialog_requiredHeadphone_content)
                    .j(R.string.continue_sing)
                    .a(false)
                    .b((dialog, which) -> EventBus.getDefault().b(recordingEvent))
                    .c();
        }
    }

}
