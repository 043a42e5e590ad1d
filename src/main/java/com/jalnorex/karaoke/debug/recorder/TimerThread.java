/*
 * Background countdown that sleeps one second per remaining second, then stops the shared
 * CoreRecorder. setDuration must be called before start; without it the count is zero and
 * recording stops at once.
 */
package com.jalnorex.karaoke.debug.recorder;

import android.content.Context;

public class TimerThread extends Thread {
	private int timerState = 0;
	private long remainingSeconds = 0;
	private Context context;
	public TimerThread(Context context) {
		this.context = context;
	}

	private void onTimerFinished() {
		if(timerState==0) {
			CoreRecorder.getInstance(context).stopRecording();
		}
	}

	@Override
	public void run() {
		// An interrupted sleep is only logged and still counts as a second.
		while(remainingSeconds>0) {
			try {
				sleep(1000);
			}
			catch(InterruptedException e) {
				e.printStackTrace();
			}
			--remainingSeconds;
		}
		onTimerFinished();
	}

	public void setDuration(long seconds) {
		timerState=0;
		remainingSeconds = seconds;
	}

}
