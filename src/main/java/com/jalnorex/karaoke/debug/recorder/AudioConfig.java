/*
 * Shared mutable audio settings read by the recorder, the WAV header and the playback track;
 * Utility's sample-rate fallback overwrites them at run time.
 */
package com.jalnorex.karaoke.debug.recorder;

import android.media.AudioFormat;

public class AudioConfig {
	public static int sampleRate=44100;
	public static int channelConfig=AudioFormat.CHANNEL_IN_STEREO;
	public static int channelCount=2;
	public static int audioFormat=AudioFormat.ENCODING_PCM_16BIT;
	public static int bufferSize=20000;
	public static int readChunkSize=bufferSize;
}
