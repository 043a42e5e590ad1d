/*
 * Builds the launch intent for RecordingActivity with the song as a serializable extra, and copies
 * that song between the activity, a saved state bundle and the launch intent. start and
 * startWithFlags both reuse getIntent.
 */
package com.jalnorex.karaoke.debug.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalnorex.karaoke.debug.network.model.Song;

public final class RecordingActivityStarter {
    public static Intent getIntent(final Context context, final Song song) {
        final Intent intent = new Intent(context, RecordingActivity.class);
        intent.putExtra(RecordingActivityStarter.SONG_KEY, song);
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

    public static void save(final RecordingActivity activity,
            final Bundle bundle) {
        bundle.putSerializable(RecordingActivityStarter.SONG_KEY, activity.song);
    }

    public static void fill(final RecordingActivity activity,
            final Bundle savedInstanceState) {
        final Intent intent = activity.getIntent();
        // A song in saved state takes priority over the intent extra. If the key is in neither
        // place, the activity's song is left as it was.
        if(savedInstanceState != null && savedInstanceState.containsKey(RecordingActivityStarter.SONG_KEY)) {
            activity.song = (Song) savedInstanceState.getSerializable(RecordingActivityStarter.SONG_KEY);
        }else if(intent.hasExtra(RecordingActivityStarter.SONG_KEY)) {
            activity.song = (Song) intent.getSerializableExtra(RecordingActivityStarter.SONG_KEY);
        }
    }

    /**
     * This key string is identical to the one PreviewActivityStarter uses.
     */
    private static final String SONG_KEY = "com.jalnorex.karaoke.debug.ui.activities.songStarterKey";
}
