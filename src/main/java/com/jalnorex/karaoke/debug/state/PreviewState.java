/*
 * Outcomes of the preview screen: still idle, saved or cancelled.
 */
package com.jalnorex.karaoke.debug.state;

public enum PreviewState {
    Idle,
    Save,
    Cancel;
}
