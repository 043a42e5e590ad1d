/*
 * Runs the prepare dialog's countdown: each run shows the shared counter, reschedules itself one
 * second later and decrements; at zero it stops ticking, dismisses the dialog and calls the start
 * callback.
 */
package com.jalnorex.karaoke.debug.ui.dialog;

class CountdownTick implements Runnable {
    final DialogPrepareKaraoke prepareDialog;

    CountdownTick(DialogPrepareKaraoke prepareDialog) {
        this.prepareDialog = prepareDialog;
    }

    @Override
    public void run() {
        try {
            // Starting from 5, the text shows 5, 4, 3, 2, 1 a second apart, and the sixth run sees
            // 0 and finishes.
            if (prepareDialog.countdown <= 0) {
                prepareDialog.handler.removeCallbacks(prepareDialog.tickRunnable);
                prepareDialog.dialog.dismiss();
                prepareDialog.callback.start();
            } else {
                prepareDialog.countdownText.setText(String.valueOf(prepareDialog.countdown));
                // Removing pending posts first keeps at most one tick queued.
                prepareDialog.handler.removeCallbacks(this);
                prepareDialog.handler.postDelayed(this, 1000);
                prepareDialog.countdown--;
            }
        } catch (IllegalArgumentException e) {

        }
    }
}
