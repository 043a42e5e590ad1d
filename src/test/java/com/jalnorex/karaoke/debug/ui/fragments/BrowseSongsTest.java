/*
 * Launches the app once per test through AppHost against a fresh KaraokeServer and waits until the
 * imported catalogue is in Realm, then reads the main screen's lists. Rows are not read from the
 * screen: rows() asks each list's own adapter to create and bind a holder for every position, so
 * titles and counts cover items beyond the visible area. The tests check page order, singer
 * filtering, case-insensitive search with its empty view, the bottom bar colours and a shared song
 * link opened through the splash screen.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalnorex.karaoke.debug.AppHost;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.MyApplication;
import com.jalnorex.karaoke.debug.dao.realm.SongSearchRealm;
import com.jalnorex.karaoke.debug.databinding.ItemSingerBinding;
import com.jalnorex.karaoke.debug.databinding.ItemSongBinding;
import com.jalnorex.karaoke.debug.ui.activities.MainActivity;
import com.jalnorex.karaoke.debug.ui.activities.SplashScreenActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brameno.library.realm.RealmDAO;
import brameno.library.utils.MyBase64Utils;

import co.moonmonkeylabs.realmsearchview.RealmSearchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.KaraokeServer;

/**
 * Browsing the songs on the main screen after launch: the server stand-in's catalogue
 * (stubs/server/karaoke-server.json) imported over the bundled one, shown by the Music tab's pages,
 * a singer's page, the text search and a shared song link.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseSongsTest {

    private KaraokeServer server;
    private final AppHost host = new AppHost();
    private MainActivity main;

    @Before
    public void launch() throws Exception {
        server = AppHost.startServer();
        // pressStart waits until Old Temple is found by title in the SongSearchRealm table, so the
        // tests begin only after the catalogue import has reached Realm.
        host.pressStart(() -> new RealmDAO<>(SongSearchRealm.class)
                .findFirstByStringField("title", "Old Temple") != null);
        // The activity pressStart ends on is read back as the top of AppHost's stack.
        main = (MainActivity) host.top();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void newAndMostSungPagesKeepTheirOrder() throws Exception {
        MusicFragment home = (MusicFragment) main.currentFragment;
        TabLayout tabs = home.binding.layoutPager.getTabLayout();
        tabs.getTabAt(0).select();
        assertEquals(main.getString(R.string.new_karaoke), tabs.getTabAt(0).getText().toString());
        List<String> newest = titles(page(home, 0));
        // Sixteen rows: the full catalogue, the same count the search page shows with an empty
        // query.
        assertEquals(16, newest.size());
        // the server's songs by their update dates, newest first
        assertInOrder(newest, "Moonlight Road", "River Song", "Rice Field", "Old Temple");

        tabs.getTabAt(3).select();
        assertEquals(main.getString(R.string.most_sing), tabs.getTabAt(3).getText().toString());
        RealmSearchView mostSung = page(home, 3);
        assertInOrder(titles(mostSung), "Rice Field", "River Song", "Moonlight Road", "Old Temple");
        List<Integer> counts = new ArrayList<>();
        for (ItemSongBinding row : rows(mostSung)) {
            // Counts are shown with comma grouping, so the commas are stripped before parsing,
            // e.g. "1,234,567" becomes 1234567.
            counts.add(Integer.parseInt(row.txtSing.getText().toString().replace(",", "")));
        }
        assertEquals(16, counts.size());
        // Each count must be at least the next one, a descending order that allows ties; the whole
        // list is the failure message.
        for (int i = 1; i < counts.size(); i++) {
            assertTrue(counts.toString(), counts.get(i - 1) >= counts.get(i));
        }
    }

    @Test
    public void singerPageHoldsOnlyThatSingersSongs() throws Exception {
        main.findViewById(R.id.btnNavAlbum).performClick();
        host.runUntil(() -> main.currentFragment instanceof SingerFragment, 5_000);
        SingerFragment singers = (SingerFragment) main.currentFragment;
        // Takes the fragment at index 1 of the singers pager adapter; its RecyclerView is child 1
        // of the RealmSearchView.
        Fragment all = ((FragmentStatePagerAdapter) singers.binding.pagerLayout.getViewPager().getAdapter()).getItem(1);
        RecyclerView list = (RecyclerView) ((RealmSearchView) all.getView().findViewById(R.id.recyclerView)).getChildAt(1);
        // the singers by name: Dara, Meas Piseth, Sophea, Vanna; scrolled to Sophea and tapped
        list.scrollToPosition(2);
        // scrollToPosition only requests a scroll, and the holder for position 2 exists only after
        // layout, so the test waits for it.
        host.runUntil(() -> list.findViewHolderForAdapterPosition(2) != null, 5_000);
        ItemSingerBinding sophea = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("Sophea", sophea.txtTitle.getText().toString());
        sophea.getRoot().performClick();
        // Tapping a singer opens the search page limited to that singer's songs.
        assertTrue(host.runUntil(() -> main.currentFragment instanceof SearchFragment, 5_000));
        // Sophea sings Moonlight Road and, with Dara, Rice Field, which her "Rice" exception leaves out
        assertEquals(Arrays.asList("Moonlight Road"), titles(main.currentFragment.getView().findViewById(R.id.recyclerView)));
    }

    @Test
    public void searchMatchesAnyCaseAndShowsTheEmptyViewWhenNothingDoes() throws Exception {
        ((MusicFragment) main.currentFragment).binding.getRoot().findViewById(R.id.btn0).performClick();
        host.runUntil(() -> main.currentFragment instanceof SearchFragment, 5_000);
        RealmSearchView search = main.currentFragment.getView().findViewById(R.id.recyclerView);
        View list = search.getChildAt(1);
        View empty = search.getChildAt(2);
        // Before any text is typed, the search page lists all 16 songs.
        assertEquals(16, titles(search).size());

        // A mixed-case query still matches, showing the search ignores case; both titles
        // containing the words come back.
        search.getSearchBar().setText("rICE fIELD");
        assertEquals(Arrays.asList("Rain On The Rice Fields", "Rice Field"), titles(search));
        // A singer's name also matches, listing the songs that singer sings.
        search.getSearchBar().setText("sOPHEA");
        assertEquals(Arrays.asList("Moonlight Road", "Rice Field"), titles(search));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());

        // With no match the list is set GONE and the empty view VISIBLE.
        search.getSearchBar().setText("No such song");
        assertEquals(0, titles(search).size());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());

        // reset clears the query, bringing back all 16 songs and the list view.
        search.getSearchBar().reset();
        assertEquals(16, titles(search).size());
        assertEquals(View.VISIBLE, list.getVisibility());

        // Downloaded opened from the search page is the tab highlighted, not Music
        main.findViewById(R.id.btnNavDownloaded).performClick();
        host.runUntil(() -> false, 500);
        // Opening Downloaded from the search page gives its tab title the yellowLight colour while
        // Music's stays gray.
        assertEquals(main.getColor(R.color.yellowLight), main.getBottomNavigation().getBinding().txtNavTitlePlaylist.getCurrentTextColor());
        assertEquals(main.getColor(R.color.gray), main.getBottomNavigation().getBinding().txtNavTitleMusic.getCurrentTextColor());
    }

    @Test
    public void songLinkOpensThatSong() throws Exception {
        // the link as Song's share link builds it: the share URL and the Base64 of the song id
        String link = MyApplication.getHome().getSocialShare().getShareSongUrl() + MyBase64Utils.encode("2");
        // A VIEW intent for the link aimed at the splash screen, the way an opened share link
        // enters the app.
        host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        // Waits for a MainActivity other than the one started in launch, showing the search page.
        assertTrue(host.runUntil(() -> host.top() != main && host.top() instanceof MainActivity
                && ((MainActivity) host.top()).currentFragment instanceof SearchFragment, 10_000));
        SearchFragment search = (SearchFragment) ((MainActivity) host.top()).currentFragment;
        // The link carries song id 2, and the search page opens with that song's title as its
        // query, so only that song is listed.
        assertEquals("Moonlight Road", search.getPredict());
        assertEquals(Arrays.asList("Moonlight Road"), titles(search.getView().findViewById(R.id.recyclerView)));
    }

    /**
     * The index follows the tab order, e.g. 0 is the new-songs page and 3 the most-sung page.
     */
    private static RealmSearchView page(MusicFragment home, int index) {
        Fragment page = ((FragmentStatePagerAdapter) home.binding.layoutPager.getViewPager().getAdapter()).getItem(index);
        return page.getView().findViewById(R.id.recyclerView);
    }

    /** Every row of the list, each bound by the page's own adapter. */
    private static List<ItemSongBinding> rows(RealmSearchView view) {
        // Child 1 of the RealmSearchView is its RecyclerView; child 2 is the empty view, as the
        // search test reads it.
        RecyclerView list = (RecyclerView) view.getChildAt(1);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<ItemSongBinding> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each holder is created and bound off-screen for every adapter position, so items
            // beyond the laid-out rows are included; the holders are never attached to the list.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(DataBindingUtil.getBinding(holder.itemView));
        }
        return rows;
    }

    private static List<String> titles(RealmSearchView view) {
        List<String> titles = new ArrayList<>();
        for (ItemSongBinding row : rows(view)) {
            titles.add(row.txtTitle.getText().toString());
        }
        return titles;
    }

    /**
     * Each expected title must be present and before the next; a missing last title gives indexOf
     * -1, which fails the comparison too.
     */
    private static void assertInOrder(List<String> titles, String... expected) {
        for (int i = 1; i < expected.length; i++) {
            assertTrue(titles.toString(), titles.indexOf(expected[i - 1]) >= 0
                    && titles.indexOf(expected[i - 1]) < titles.indexOf(expected[i]));
        }
    }
}
