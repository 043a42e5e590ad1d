/*
 * Builds MainActivity through Robolectric's full lifecycle, then walks the home page's top bar,
 * idling the main looper after each click so pending fragment transactions run before the fragment
 * manager and currentFragment are inspected. It checks that the search page is pushed onto the
 * back stack above home and popped by back, and that opening Settings from search leaves a single
 * back-stack entry named SETTING with the search page gone.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home page inside MainActivity, through brameno.library's BaseFragment template: its views
 * are set up from its layout, and its top bar shows pages with showFragment and its flags.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicFragmentTest {

    @Test
    public void topBarPagesBecomeCurrentAndKeepOrDropThePagesBefore() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        // The home page is looked up by its tag, and currentFragment must hold that same instance.
        MusicFragment home = (MusicFragment) manager.findFragmentByTag("HOME_FRAGMENT");
        assertSame(home, activity.currentFragment);
        View top = home.binding.getRoot();
        assertEquals(activity.getString(R.string.app_name_kh), ((TextView) top.findViewById(R.id.txtTitle)).getText().toString());
        // No back button on the home page.
        assertEquals(View.GONE, top.findViewById(R.id.btnBack).getVisibility());

        // Search is added to the back stack: home is kept, and back returns to it.
        top.findViewById(R.id.btn0).performClick();
        // Runs the queued main-thread work, including the fragment transaction started by the
        // click, before the manager is queried.
        shadowOf(Looper.getMainLooper()).idle();
        SearchFragment search = (SearchFragment) manager.findFragmentById(R.id.contentFragment);
        assertSame(search, activity.currentFragment);
        assertEquals("PAGE_SEARCH_SONG", search.getPageName());
        // One entry: the search page was added with addToBackStack, while home sits below it
        // outside the stack.
        assertEquals(1, manager.getBackStackEntryCount());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(home, manager.findFragmentById(R.id.contentFragment));
        assertSame(home, activity.currentFragment);

        // Settings clears the back stack first: the search page is dropped, home stays below.
        top.findViewById(R.id.btn0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // btn2 on the search page's top bar opens Settings.
        activity.currentFragment.getView().findViewById(R.id.btn2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.currentFragment instanceof SettingFragment);
        assertSame(activity.currentFragment, manager.findFragmentById(R.id.contentFragment));
        assertNull(manager.findFragmentByTag("PAGE_SEARCH_SONG"));
        // A single entry after Settings opens means the search entry was popped before the
        // Settings transaction was added.
        assertEquals(1, manager.getBackStackEntryCount());
        assertEquals("SETTING", manager.getBackStackEntryAt(0).getName());
    }
}
