/*
 * Holds a material dialog, its context and a song behind getters only, with Lombok generating
 * equality, hashing and string form over all three fields.
 */
package com.jalnorex.karaoke.debug.ui.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalnorex.karaoke.debug.network.model.Song;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class DialogEncodeKaraoke {
    @Getter
    private MaterialDialog dialog;

    @Getter
    private Context context;

    @Getter
    private Song song;

}
