/*
 * Status event carrying a Song and a command string. Because callSuper is false, equals and
 * hashCode compare only song and cmd, not the inherited type.
 */
package com.jalnorex.karaoke.debug.eventbus;

import com.jalnorex.karaoke.debug.network.model.Song;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class MergeEventBus extends BaseEventBus {

    public MergeEventBus(EnumEventBus type, Song mSong, String mCmd) {
        super(type);
        this.setSong(mSong);
        this.setCmd(mCmd);
    }

    private Song song;
    private String cmd;
}
