/*
 * Builds a RecordingFragment whose argument Bundle holds the song as a Serializable under the key
 * song, and copies it back into the fragment's song field.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jalnorex.karaoke.debug.network.model.Song;

public final class RecordingFragmentBuilder {
  private final Bundle mArguments;

  public RecordingFragmentBuilder(@NonNull Song song) {
    mArguments = new Bundle();
    mArguments.putSerializable("song", song);
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or lacks the song key, so a
   * fragment built without this builder fails fast.
   */
  public static final void inject(@NonNull RecordingFragment fragment) {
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
  public RecordingFragment build() {
    RecordingFragment fragment = new RecordingFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
