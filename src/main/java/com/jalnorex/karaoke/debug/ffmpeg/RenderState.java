/*
 * Lists render stages: Idle, Preparing, Progressing, then Success or Failure.
 */
package com.jalnorex.karaoke.debug.ffmpeg;

public enum RenderState {
    Idle,
    
    Preparing,
    
    Progressing,
    
    Success,
    
    Failure,
}
