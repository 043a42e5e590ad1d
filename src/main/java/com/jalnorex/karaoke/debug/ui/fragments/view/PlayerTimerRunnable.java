/*
 * Refreshes the timer view's labels and bar, then reposts itself one second later, forming a loop
 * that stopTimer breaks.
 */
package com.jalnorex.karaoke.debug.ui.fragments.view;

class PlayerTimerRunnable implements Runnable {

    final PlayerTimerView timerView;

    PlayerTimerRunnable(PlayerTimerView timerView) {
        this.timerView = timerView;
    }

    @Override
    public void run() {
        timerView.updateProgress();
        timerView.handler.postDelayed(timerView.updateRunnable, 1000);
    }
}
