/*
 * Static helpers for raw PCM recording: a flag that starts and ends the capture loop, a WAV header
 * writer, and recorder setup that falls back across sample rates and formats. initRecorder also
 * builds a stereo 16-bit playback track at whatever rate was finally chosen.
 */
package com.jalnorex.karaoke.debug.recorder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;

import com.crashlytics.android.Crashlytics;

import java.io.FileOutputStream;
import java.io.IOException;

import brameno.library.base.MyApplication;
import brameno.library.utils.Log;

public class Utility {
	/**
	 * Set by CoreRecorder.startRecording and cleared by stopRecording; the service thread loops
	 * while it is true.
	 */
	public static boolean recording=false;

	/**
	 * Writes a 44-byte header; multi-byte fields are little-endian and filled from the arguments
	 * at offsets 4, 22, 24, 28, 32, 34 and 40.
	 */
	public static void writeWavHeader(FileOutputStream outputStream, long dataSize,long riffSize,long sampleRate,int channelCount,long byteRate) throws IOException {
		//This headers means wave file headers
		byte header[] = new byte[]{'R', 'I', 'F', 'F', 0, 0, 0, 0, 'W', 'A', 'V', 'E', 'f', 'm',
				't', ' ', 16, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 0, 16, 0, 'd', 'a', 't', 'a', 0, 0, 0, 0,};
		// Fields are written low byte first, e.g. a RIFF size of 0x00010024 gives the bytes 24 00
		// 01 00.
		for (int i = 0; i < 4; i++) {
			header[i + 4] = (byte) ((riffSize >> (i * 8)) & 0xff);
		}
		header[22] = (byte) channelCount;
		header[23] = (byte) (channelCount * 0);
		// Block align is the bytes of one frame, byteRate / sampleRate, and bits per sample that
		// frame's share per channel, e.g. 2 and 16 for mono 16-bit, 4 and 16 for stereo 16-bit.
		header[32] = (byte) (byteRate / sampleRate);
		header[34] = (byte) (8 * byteRate / sampleRate / channelCount);
		for (int i = 0; i < 4; i++) {
			header[i + 24] = (byte) ((sampleRate >> (i * 8)) & 0xff);
		}
		for (int i = 0; i < 4; i++) {
			header[28 + i] = (byte) ((byteRate >> (i * 8)) & 0xff);
		}
		for (int i = 0; i < 4; i++) {
			// Data chunk size, taken from dataSize.
			header[4 + 36 + i] = (byte) ((dataSize >> (i * 8)) & 0xff);

		}
		outputStream.write(header, 0, 44);
	}
	public static void initRecorder() {
		try {
			// The constructor throws IllegalArgumentException for parameters it rejects, which
			// sends control to the rate fallback.
			AppGlobals.recorder=new AudioRecord(RecordingConfig.audioSource,AudioConfig.sampleRate,AudioConfig.channelConfig,AudioConfig.audioFormat,AudioConfig.bufferSize);
		}
		catch(IllegalArgumentException i) {
			Log.info(i.toString());
			// Tries sampleRates in ascending order and keeps the first rate the constructor
			// accepts, storing it in AudioConfig.sampleRate; each failure goes to Crashlytics.
			for (int rate : sampleRates) {
				try {
					AppGlobals.recorder=new AudioRecord(RecordingConfig.audioSource,rate,AudioConfig.channelConfig,AudioConfig.audioFormat,AudioConfig.bufferSize);
					AudioConfig.sampleRate=rate;
					break;
				}
				catch(IllegalArgumentException ill) {
					Crashlytics.logException(ill);
					Log.info(ill.toString());
				}
			}
		}
		// Last fallback: asks the system for its output sample rate, lets configureSampleRate pick
		// format, channels and buffer size for it, and builds from those. A missing property makes
		// parseInt throw, which is only logged.
		if(AppGlobals.recorder==null) {
			try {
				AudioManager audioManager = (AudioManager) MyApplication.appContext.getSystemService(Context.AUDIO_SERVICE);
				int	systemRate=Integer.parseInt(audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE));
				configureSampleRate(systemRate);
				AppGlobals.recorder=new AudioRecord(RecordingConfig.audioSource,AudioConfig.sampleRate,AudioConfig.channelConfig,AudioConfig.audioFormat,AudioConfig.bufferSize);
			} catch (Exception e) {
				Crashlytics.logException(e);
				Log.info(e.toString());
			}

		}
		Log.info("LOG >> AppGlobals.recorder : " + AppGlobals.recorder);
		// The playback track uses the sample rate in effect after any fallback.
		AppGlobals.track=new AudioTrack(AudioManager.STREAM_MUSIC,AudioConfig.sampleRate,AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT,AudioConfig.bufferSize,AudioTrack.MODE_STREAM);
		AppGlobals.track.setPlaybackRate(AudioConfig.sampleRate);
		Log.info("LOG >> AppGlobals.track : " + AppGlobals.track);
	}


	public static int[] sampleRates={8000,11025,16000,22050,32000,37800,44056,44100};

	/**
	 * Checks all four format and channel pairs for the rate; each pair with a valid minimum buffer
	 * overwrites AudioConfig, so the last supported pair wins, 16-bit stereo when available.
	 */
	private static void configureSampleRate(int sampleRate) {
		for (short audioFormat : new short[]{
				AudioFormat.ENCODING_PCM_8BIT,
				AudioFormat.ENCODING_PCM_16BIT
		}) {
			for (short channelConfig : new short[]{
					AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.CHANNEL_IN_STEREO
			}) {
				try {
					int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
					if (minBufferSize != AudioRecord.ERROR_BAD_VALUE) {
						AudioConfig.sampleRate = sampleRate;
						AudioConfig.audioFormat = audioFormat;
						AudioConfig.channelConfig = channelConfig;
						if (AudioConfig.channelConfig == AudioFormat.CHANNEL_IN_MONO) {
							AudioConfig.channelCount = 1;
						} else {
							AudioConfig.channelCount = 2;
						}
						// Uses twice the minimum, e.g. a minimum of 3528 bytes gives 7056.
						AudioConfig.bufferSize = minBufferSize * 2;
						Log.info("sample rate : " + sampleRate + "    bufferSize : " + AudioConfig.bufferSize);
					}
				} catch (Exception error) {
					Log.logException(error);
				}
			}
		}
	}

	/**
	 * Runs configureSampleRate for every candidate in order, so AudioConfig ends with the highest
	 * rate that has any supported pair.
	 */
	public static void probeSampleRates() {
		for (int sampleRate : sampleRates) {
			configureSampleRate(sampleRate);
		}
	}

}
