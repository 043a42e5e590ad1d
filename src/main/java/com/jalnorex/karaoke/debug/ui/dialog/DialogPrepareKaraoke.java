/*
 * Shows a full-screen, non-cancelable countdown before karaoke starts. The constructor builds the
 * dialog and schedules the first CountdownTick 200 ms later. That tick and its successors read and
 * write this object's package-private handler, counter, text view, dialog and callback, and at
 * zero they dismiss the dialog and call Callback.start.
 */
package com.jalnorex.karaoke.debug.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalnorex.karaoke.debug.R;

public class DialogPrepareKaraoke {

    Callback callback = null;
    TextView countdownText = null;
    Dialog dialog = null;
    Handler handler = new Handler();
    int     countdown = 5;
    Runnable tickRunnable = new CountdownTick(this);

    public DialogPrepareKaraoke(@NonNull Context context, @NonNull Callback callback) {
        setCallback(callback);

        dialog = new Dialog(context, android.R.style.Theme_Light);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_prepare_karaoke);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparentBlack90);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The first tick runs on this handler's looper after the constructor returns, so
        // countdownText is already found by then.
        handler.postDelayed(tickRunnable, 200);

        countdownText = dialog.findViewById(R.id.txtNumber);
        dialog.show();
    }

    public void setCallback(DialogPrepareKaraoke.Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void start();
    }
}
