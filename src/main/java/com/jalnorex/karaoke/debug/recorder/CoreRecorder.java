package com.jalnorex.karaoke.debug.recorder;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Singleton that starts the raw recording service and, on stop, writes a WAV file built from the
 * buffered PCM.
 */
public class CoreRecorder {
	private Context context;
	private FileOutputStream outputStream;
	private FileInputStream inputStream;

	private static CoreRecorder instance;

	private CoreRecorder(Context context) {
		this.context=context;
	}
	/**
	 * Only the first caller's context is kept.
	 */
	public static CoreRecorder getInstance(Context context) {
		if(instance==null) {
			instance=new CoreRecorder(context);
		}
		return instance;
	}

	//For transfering to a new service called RawRecorderService
	private void startRecordingService() {
		// The WAV file is written to this stream on stop, so AppGlobals.outputStream must be set
		// before starting.
		outputStream=AppGlobals.outputStream;
		Intent serviceInt=new Intent(context,RawRecorderService.class);
		context.startService(serviceInt);
	}
	/**
	 * Runs after Utility.recording is cleared, so the service thread leaves its loop; once it has
	 * written its last chunk and ended, the buffer file is reopened for reading.
	 */
	private void prepareInput() {
		Intent serviceInt=new Intent(context,RawRecorderService.class);
		context.stopService(serviceInt);
		inputStream=null;
		try {
			if(AppGlobals.recordingThread!=null)
				AppGlobals.recordingThread.join();
			inputStream=context.openFileInput(AppGlobals.bufferFileName);
		}
		catch(FileNotFoundException|InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void stopRecording() {
		// Repeated stops, e.g. from the timer and the user, do nothing.
		if(Utility.recording==false)
			return;
		Utility.recording=false;
		prepareInput();
		// Without a buffer file, e.g. when no recorder could be opened, there is nothing to write.
		if(RecordingConfig.mode==RecordingConfig.defaultMode && inputStream!=null) {
			//This headers means wave file headers
			try {
				// Data size is the buffer file length, and RIFF size is that plus 36. Byte rate is
				// rate * channels * bytes per sample, e.g. 44100*2*2 = 176400 for stereo 16-bit.
				Utility.writeWavHeader(
						outputStream,
						inputStream.getChannel().size(),
						inputStream.getChannel().size()+36,
						AudioConfig.sampleRate,
						AudioConfig.channelCount,
						AudioConfig.sampleRate*AudioConfig.channelCount*(AudioConfig.audioFormat==AudioFormat.ENCODING_PCM_8BIT ? 1 : 2));
			}
			catch(IOException i) {i.printStackTrace();}
			// The raw PCM is copied after the header in readChunkSize pieces.
			byte readData[]=new byte[AudioConfig.readChunkSize];
			try {
				int read=inputStream.read(readData);
				while(read!=-1) {
					outputStream.write(readData,0,read);
					read=inputStream.read(readData);
				}
				inputStream.close();
				outputStream.close();
			}
			catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	public void startRecording() {
		// Ignored while already recording.
		if(Utility.recording==true)
			return;
		Utility.recording=true;
		startRecordingService();
		if(RecordingConfig.timerEnabled) {
			TimerThread timer=new TimerThread(context);
			timer.setDuration(RecordingConfig.timerSeconds);
			timer.start();
		}
	}
}
