/*
 * Eight player state and command names, Idle through Volume, with no fields.
 */
package com.jalnorex.karaoke.debug.player;

public enum ExoState {
    Idle,
    Mute,
    Unmute,
    Pause,
    Play,
    Stop,
    End,
    Volume
}
