/*
 * Status event that also carries a Song. With callSuper false, equals and hashCode compare only
 * song and ignore the inherited type.
 */
package com.jalnorex.karaoke.debug.eventbus;

import com.jalnorex.karaoke.debug.network.model.Song;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class DownloadEventBus extends BaseEventBus {

    public DownloadEventBus(EnumEventBus type, Song mSong) {
        super(type);
        this.setSong(mSong);
    }

    private Song song;

}
