/*
 * Robolectric tests that inflate app and library layouts through DataBindingUtil and inspect the
 * generated binding objects. The main test walks every R.layout id and keeps those that one of the
 * two generated mappers knows. It inflates each of these and walks the binding's fields, including
 * those of included bindings, checking none are null. Inflation always goes through an uncreated
 * MainActivity, and setUp seeds MyApplication's home data first, because layouts read it while
 * binding.
 */
package com.jalnorex.karaoke.debug.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.network.model.Home;
import com.jalnorex.karaoke.debug.ui.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Every layout of the app's and brameno.library's mappers inflates through DataBindingUtil (the
 * merged mapper) into its binding class with each of its view and include fields set.
 */
@RunWith(RobolectricTestRunner.class)
public class AllLayoutsBindTest {

    /**
     * The app's and the library's generated mappers; a layout counts as bound when either maps it.
     */
    private final DataBinderMapper[] mappers = {new com.jalnorex.karaoke.debug.DataBinderMapperImpl(),
            new brameno.library.DataBinderMapperImpl()};

    /**
     * Runs before every test, because binding reads the home data and would otherwise find none.
     */
    @Before
    public void setUp() {
        // The splash screen loads the home data before any screen shows; the water mark reads it.
        MyApplication.setHome(new Home());
    }

    @Test
    public void everyMappedLayoutBindsWithAllFieldsSet() throws Exception {
        int bound = 0;
        // R.layout holds one public static int per layout, so reflection lists them all.
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            int mapped = 0;
            for (DataBinderMapper mapper : mappers) {
                // Generated mappers key each layout by the tag "layout/<name>_0" and return 0 for
                // a tag they do not know.
                if (mapper.getLayoutId("layout/" + layout.getName() + "_0") == id) {
                    mapped++;
                }
            }
            // A layout without a data binding root is in neither mapper and is skipped.
            if (mapped == 0) {
                continue;
            }
            // A layout claimed by both mappers would be ambiguous, so exactly one must claim it.
            assertEquals(layout.getName(), 1, mapped);
            ViewDataBinding binding = inflate(id);
            assertNotNull(layout.getName(), binding);
            assertFieldsSet(layout.getName(), binding);
            bound++;
        }
        // The expected number of binding layouts; adding or removing one in either module changes
        // it.
        assertEquals(27 + 24, bound);
    }

    @Test
    public void landscapeEqualizerBindsWithAllFieldsSet() throws Exception {
        // "+land" adds landscape to the current configuration, so the layout-land variant is
        // picked and its generated Land Impl class binds it.
        RuntimeEnvironment.setQualifiers("+land");
        ViewDataBinding binding = inflate(R.layout.fragment_equalizer);
        assertEquals(brameno.library.databinding.FragmentEqualizerBindingLandImpl.class, binding.getClass());
        assertFieldsSet("fragment_equalizer (land)", binding);
    }

    @Test
    public void ratingAndBottomNavigationFieldsHoldTheirOwnViews() {
        DialogRatingBinding rating = (DialogRatingBinding) inflate(R.layout.dialog_rating);
        // Checks each field against the id of the view it holds, not only that it is set.
        assertEquals(R.id.title, rating.title.getId());
        assertEquals(R.id.description, rating.description.getId());
        // each tab's field is the tab that holds its icon and its label
        LayoutBottomNavigationBinding navigation = (LayoutBottomNavigationBinding) inflate(R.layout.layout_bottom_navigation);
        // Each tab is the parent of both its icon and its label, so a field bound to the wrong tab
        // fails here.
        assertSame(navigation.btnNavRecorded, navigation.imageDownload.getParent());
        assertSame(navigation.btnNavRecorded, navigation.txtNavTitleDownload.getParent());
        assertSame(navigation.btnNavDownloaded, navigation.imagePlaylist.getParent());
        assertSame(navigation.btnNavDownloaded, navigation.txtNavTitlePlaylist.getParent());
    }

    private ViewDataBinding inflate(int layoutId) {
        // an activity of the app, as the support panel in the main layout needs one
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(MainActivity.class).get());
        // No parent and attachToParent false, so the returned root stands alone.
        return DataBindingUtil.inflate(inflater, layoutId, null, false);
    }

    private static void assertFieldsSet(String layout, ViewDataBinding binding) throws Exception {
        // Walks from the generated Impl class up to ViewDataBinding, so fields declared in both
        // the Impl and the abstract binding class get checked.
        for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static fields are shared by every instance, and primitive fields cannot be null,
                // so neither is checked.
                if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(binding);
                assertNotNull(layout + "." + field.getName(), value);
                // Included layouts are bindings too, so their fields are checked recursively, with
                // the path growing in failure messages.
                if (value instanceof ViewDataBinding) {
                    assertFieldsSet(layout + "." + field.getName(), (ViewDataBinding) value);
                }
            }
        }
    }
}
