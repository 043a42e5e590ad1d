/*
 * Carries PlayRecordedActivity's two arguments through intents and saved state. getIntent stores
 * the song and caller class name under fixed keys, and start and startWithFlags launch with that
 * intent. fill copies the values back into the activity's fields, and save writes them into a
 * state bundle.
 */
package com.jalnorex.karaoke.debug.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalnorex.karaoke.debug.network.model.Song;

public final class PlayRecordedActivityStarter {
  private static final String SONG_KEY = "com.jalnorex.karaoke.debug.ui.activities.songStarterKey";

  private static final String FROM_CLAZZ_KEY = "com.jalnorex.karaoke.debug.ui.activities.fromClazzStarterKey";

  /**
   * For each field the saved state wins over the start intent; when neither holds the key the
   * field is left unchanged.
   */
  public static void fill(final PlayRecordedActivity target, final Bundle savedInstanceState) {
    Intent startIntent = target.getIntent();
    if (savedInstanceState != null && savedInstanceState.containsKey(SONG_KEY)) {
      target.song = (Song) savedInstanceState.getSerializable(SONG_KEY);
    } else if (startIntent.hasExtra(SONG_KEY)) {
      target.song = (Song) startIntent.getSerializableExtra(SONG_KEY);
    }
    if (savedInstanceState != null && savedInstanceState.containsKey(FROM_CLAZZ_KEY)) {
      target.fromClazz = savedInstanceState.getString(FROM_CLAZZ_KEY);
    } else if (startIntent.hasExtra(FROM_CLAZZ_KEY)) {
      target.fromClazz = startIntent.getStringExtra(FROM_CLAZZ_KEY);
    }
  }

  /**
   * Writes both keys even when a value is null, so a later fill reads null back from the saved
   * state.
   */
  public static void save(final PlayRecordedActivity target, Bundle state) {
    state.putSerializable(SONG_KEY, target.song);
    state.putString(FROM_CLAZZ_KEY, target.fromClazz);
  }

  public static Intent getIntent(final Context context, final Song song,
      final String fromClazz) {
    Intent intent = new Intent(context, PlayRecordedActivity.class);
    intent.putExtra(SONG_KEY, song);
    intent.putExtra(FROM_CLAZZ_KEY, fromClazz);
    return intent;
  }

  public static void start(final Context context, final Song song,
      final String fromClazz) {
    context.startActivity(getIntent(context, song, fromClazz));
  }

  public static void startWithFlags(final Context context, final Song song,
      final String fromClazz, int flags) {
    Intent intent = getIntent(context, song, fromClazz);
    // addFlags ORs the flags onto the intent; a caller starting from a non-activity Context can
    // pass FLAG_ACTIVITY_NEW_TASK here.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
