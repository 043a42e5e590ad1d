/*
 * Static recording options: the microphone source, a mode that must equal defaultMode for a WAV
 * file to be written, and an auto-stop timer.
 */
package com.jalnorex.karaoke.debug.recorder;

import android.media.MediaRecorder;

public class RecordingConfig {
	public static int audioSource = MediaRecorder.AudioSource.MIC; // CAMCORDER, MIC, VOICE_CALL, VOICE_COMMUNICATION, VOICE_RECOGNITION, VOICE_UPLINK
	public static int defaultMode = 0x00;
	public static int mode = defaultMode;
	public static boolean timerEnabled = false;
	public static int timerSeconds = 0;
}
