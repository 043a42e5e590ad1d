/*
 * Steps of a recording session, from preparing through merging to merged.
 */
package com.jalnorex.karaoke.debug.state;

public enum RecordingState {
    Idle,
    PrepareRecording,
    StartRecording,
    StopRecording,
    MergeRecording,
    MergedSuccess
}
