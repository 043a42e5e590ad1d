package com.jalnorex.karaoke.debug.recorder;

import android.media.AudioRecord;
import android.media.AudioTrack;

import java.io.FileOutputStream;

/**
 * Process-wide audio state shared by the recorder service, CoreRecorder and Utility.
 */
public class AppGlobals {
	public static AudioTrack track=null;
	public static AudioRecord recorder=null;
	public  static FileOutputStream outputStream;
	/**
	 * The recording service's thread; stopRecording waits for it before reading the buffer file.
	 */
	public static Thread recordingThread;
	
	public static String tempBufferName="bufferTemp";
	/**
	 * Raw PCM is buffered in this private file before WAV conversion.
	 */
	public static String bufferFileName=tempBufferName;
	
}
