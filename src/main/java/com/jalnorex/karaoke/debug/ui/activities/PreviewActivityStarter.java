/*
 * Builds the launch intent for PreviewActivity with the song as a serializable extra, and moves
 * that song between the activity, a saved state bundle and the intent. start and startWithFlags
 * both go through getIntent, and fill reads back what save and getIntent wrote.
 */
package com.jalnorex.karaoke.debug.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalnorex.karaoke.debug.network.model.Song;

public final class PreviewActivityStarter {
    public static Intent getIntent(final Context context, final Song song) {
        final Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra(PreviewActivityStarter.SONG_KEY, song);
        return intent;
    }

    public static void start(final Context context, final Song song) {
        context.startActivity(getIntent(context, song));
    }

    public static void startWithFlags(final Context context, final Song song,
            final int flags) {
        final Intent intent = getIntent(context, song);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public static void save(final PreviewActivity activity, final Bundle bundle) {
        bundle.putSerializable(PreviewActivityStarter.SONG_KEY, activity.song);
    }

    public static void fill(final PreviewActivity activity,
            final Bundle savedInstanceState) {
        final Intent intent = activity.getIntent();
        // Saved state is checked first, so after recreation the saved song wins over the launch
        // extra. If neither place holds the key, song keeps its current value.
        if(savedInstanceState != null && savedInstanceState.containsKey(PreviewActivityStarter.SONG_KEY)) {
            activity.song = (Song) savedInstanceState.getSerializable(PreviewActivityStarter.SONG_KEY);
        }else if(intent.hasExtra(PreviewActivityStarter.SONG_KEY)) {
            activity.song = (Song) intent.getSerializableExtra(PreviewActivityStarter.SONG_KEY);
        }
    }

    private static final String SONG_KEY = "com.jalnorex.karaoke.debug.ui.activities.songStarterKey";
}
