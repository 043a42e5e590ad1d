/*
 * Carries the Song into a PlayRecordedFragment through its arguments. The constructor stores it as
 * a Serializable under "song", and build attaches that Bundle. injectArguments later casts it back
 * into the fragment's song field, throwing IllegalStateException when the arguments or the key are
 * missing.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jalnorex.karaoke.debug.network.model.Song;

public final class PlayRecordedFragmentBuilder {
    private final Bundle bundle = new Bundle();

    public PlayRecordedFragmentBuilder(@NonNull Song song) {
        bundle.putSerializable("song", song);
    }

    public static final void injectArguments(@NonNull PlayRecordedFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("song")) {
            throw new IllegalStateException("required argument song is not set");
        }
        fragment.song = (Song) args.getSerializable("song");
    }

    @NonNull
    public PlayRecordedFragment build() {
        PlayRecordedFragment fragment = new PlayRecordedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
