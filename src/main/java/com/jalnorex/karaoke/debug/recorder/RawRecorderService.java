/*
 * Android service that captures microphone PCM into a private buffer file on a background thread.
 * Creating the service enables the available input effects on the shared AudioRecord, building the
 * recorder if that fails, then starts the capture thread stored in AppGlobals. The thread loops
 * while Utility.recording is set and writes only while RecordingFragment.isRecording is true. On
 * exit it stops and releases the recorder and effects and closes the file, which CoreRecorder
 * joins before reading.
 */
package com.jalnorex.karaoke.debug.recorder;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.os.IBinder;

import com.crashlytics.android.Crashlytics;
import com.jalnorex.karaoke.debug.eventbus.RecorderNotSupportEventBus;
import com.jalnorex.karaoke.debug.ui.fragments.RecordingFragment;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import brameno.library.base.MyApplication;
import brameno.library.utils.Log;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NewApi")
public class RawRecorderService extends Service {
	/**
	 * Holds one read; its size comes from readChunkSize when the service is constructed.
	 */
	private byte buffer[]=new byte[AudioConfig.readChunkSize];
	private FileOutputStream outputStream;
	/**
	 * Effects created on the recorder's session, kept so the capture thread can release them when
	 * it finishes.
	 */
	private final List<AudioEffect> effects = new ArrayList<>();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		startRecordingThread();
	}

	/**
	 * For each of gain control, noise suppression and echo cancellation that the device offers,
	 * attaches it to the recorder's audio session, enables it and logs its state before and after.
	 * If any effect is available and AppGlobals.recorder is null, the session lookup throws a
	 * NullPointerException.
	 */
	private void enableAudioEffects() {
		if (AutomaticGainControl.isAvailable()) {
			AutomaticGainControl automaticGainControl = AutomaticGainControl.create(
					AppGlobals.recorder.getAudioSessionId());
			effects.add(automaticGainControl);
			Log.info("AudioRecord : AGC is "
					+ (automaticGainControl.getEnabled() ? "enabled" : "disabled"));
			automaticGainControl.setEnabled(true);
			Log.info("AudioRecord : AGC is "
					+ (automaticGainControl.getEnabled() ? "enabled" : "disabled after trying to enable"));
		} else {
			Log.info("AudioRecord : AGC is unavailable");
		}
		if (NoiseSuppressor.isAvailable()) {
			NoiseSuppressor noiseSuppressor = NoiseSuppressor.create(
					AppGlobals.recorder.getAudioSessionId());
			effects.add(noiseSuppressor);
			Log.info("AudioRecord : NS is "
					+ (noiseSuppressor.getEnabled() ? "enabled" : "disabled"));
			noiseSuppressor.setEnabled(true);
			Log.info("AudioRecord : NS is "
					+ (noiseSuppressor.getEnabled() ? "enabled" : "disabled after trying to disable"));
		} else {
			Log.info("AudioRecord : NS is unavailable");
		}
		if (AcousticEchoCanceler.isAvailable()) {
			AcousticEchoCanceler acousticEchoCanceler = AcousticEchoCanceler.create(
					AppGlobals.recorder.getAudioSessionId());
			effects.add(acousticEchoCanceler);
			Log.info("AudioRecord : AEC is "
					+ (acousticEchoCanceler.getEnabled() ? "enabled" : "disabled"));
			acousticEchoCanceler.setEnabled(true);
			Log.info("AudioRecord : AEC is "
					+ (acousticEchoCanceler.getEnabled() ? "enabled" : "disabled after trying to disable"));
		} else {
			Log.info("AudioRecord : aec is unavailable");
		}
	}

	public void startRecordingThread() {
		try {
			// Any Exception from effect setup, such as that null recorder, leads to building the
			// recorder with Utility.initRecorder, and effects then stay off; NoSuchMethodError is
			// only logged.
			enableAudioEffects();
		} catch (Exception e) {
			Utility.initRecorder();
			Log.info(e.toString());
		} catch (NoSuchMethodError e) {
			Log.info(e.toString());
		}
		// With no recorder, reports the device output rate and the current settings to
		// Crashlytics, posts RecorderNotSupportEventBus and starts no thread.
		if (AppGlobals.recorder == null) {
			Log.error("Could not initialize audio record");
			AudioManager audioManager = (AudioManager) MyApplication.appContext.getSystemService(Context.AUDIO_SERVICE);
			String systemRate = "";
			if (audioManager != null) {
				systemRate = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
			}
			String msg = "System rate : " + systemRate + "\n"
					+ "audioSource : " + RecordingConfig.audioSource + "\n"
					+ "currentSampleRate : " + AudioConfig.sampleRate + "\n"
					+ "currentChannelConfig : " + AudioConfig.channelConfig + "\n"
					+ "currentFormat : " + AudioConfig.audioFormat + "\n"
					+ "coreBufferSize : " + AudioConfig.bufferSize + "\n";
			Crashlytics.logException(new Throwable(msg));
			EventBus.getDefault().post(new RecorderNotSupportEventBus());
			return;
		}
		AppGlobals.recordingThread=new Thread(() -> {
			AppGlobals.recorder.startRecording();
			outputStream = null;
			try {
				outputStream = openFileOutput(AppGlobals.bufferFileName, MODE_PRIVATE);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			// The body runs once before the recording flag is checked
			do {
				// Clearing isRecording pauses capture: the loop keeps spinning without reading
				// until Utility.recording is cleared.
				if (RecordingFragment.isRecording) {
					int read = AppGlobals.recorder.read(buffer, 0, AudioConfig.bufferSize);
					// A negative count is an AudioRecord error code and ends capture.
					if (read < 0) {
						break;
					}
					try {
						outputStream.write(buffer, 0, read);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} while (Utility.recording);
			AppGlobals.recorder.stop();
			AppGlobals.recorder.release();
			for (AudioEffect effect : effects) {
				effect.release();
			}
			try {
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		});
		AppGlobals.recordingThread.start();
	}
}
