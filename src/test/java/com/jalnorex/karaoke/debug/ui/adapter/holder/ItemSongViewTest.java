/*
 * Binds one song, parsed from JSON with Gson, into an inflated song row and checks its size and
 * sing-count texts while the default locale is German, so the English-style separators expected
 * here show that the formatting ignores the device locale.
 */
package com.jalnorex.karaoke.debug.ui.adapter.holder;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.google.gson.Gson;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.databinding.ItemSongBinding;
import com.jalnorex.karaoke.debug.network.model.Song;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemSongViewTest {

    /** Size in binary units and the sing count grouped by commas, whatever the device locale. */
    @Test
    public void songRowShowsSizeAndSingCount() {
        // Saved so the finally block can restore it, because Locale.setDefault changes the whole
        // process and would leak into later tests.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            ItemSongBinding binding = ItemSongBinding.inflate(LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), null, false);
            Song song = new Gson().fromJson("{\"id\":7,\"title\":\"Rain\",\"gender\":\"male\",\"size\":4823449,\"countSing\":1234567}", Song.class);

            ItemSongView.bindSong(null, binding, song);

            // 4823449 bytes divided by 1048576 is about 4.6, printed with a dot even though German
            // would use a comma.
            assertEquals("4.6 MiB", binding.txtSize.getText().toString());
            // German grouping would give 1.234.567, so commas here prove the count is grouped
            // independently of the default locale.
            assertEquals("1,234,567", binding.txtSing.getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
