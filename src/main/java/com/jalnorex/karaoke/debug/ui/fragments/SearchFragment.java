/*
 * Lists songs from Realm through a SearchAdapter whose setup depends on the PAGE_NAME argument:
 * countSing order, a searchable list, one singer's songs, or dateUpdated order. The static
 * factories write PAGE_NAME, PREDICT and SINGER_ID into the arguments, and setupViews and
 * initComponents read them back. The Realm opened in initComponents is closed in onDestroyView,
 * after the last search keyword is logged. The adapter is refreshed on start, on download success
 * and on refresh-list events.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.analytics.Label;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.dao.realm.SingerRealm;
import com.jalnorex.karaoke.debug.dao.realm.SongSearchRealm;
import com.jalnorex.karaoke.debug.databinding.FragmentSearchBinding;
import com.jalnorex.karaoke.debug.eventbus.DownloadEventBus;
import com.jalnorex.karaoke.debug.eventbus.RefreshListSongEventBus;
import com.jalnorex.karaoke.debug.ui.adapter.SearchAdapter;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

import brameno.library.base.MyApplication;
import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.realm.RealmDAO;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseFragment<FragmentSearchBinding> {
    /**
     * Stays null for an unknown page name, which every refresh path checks.
     */
    private SearchAdapter searchAdapter = null;

    private Realm realm = null;

    /**
     * Passes no singer, so SINGER_ID is never stored by this path.
     */
    public static SearchFragment newPredictFragment(@NonNull String pageName, String predict) {
        return newFragment(pageName, predict, null);
    }

    public static SearchFragment newPageFragment(@NonNull String pageName) {
        return newPredictFragment(pageName, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void trackScreen() {
        FirebaseAnalyticsUtil.logScreenView(getActivity(), "Search song");
    }

    @Override
    protected void setupViews() {
        // An empty or missing predict falls back to the search title string.
        String title = TextUtils.isEmpty(getPredict()) ? getString(R.string.search) : getPredict();
        setupTopBar();
        setTitle(title);
        binding.toolbar.btn2.setVisibility(View.GONE);

        // btn0 is hidden only on the new-karaoke and most-sing pages.
        switch (getPageName()) {
            case "PAGE_NEW_KARAOKE":
            case "PAGE_MOST_SING":
                binding.toolbar.btn0.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    @Override
    public void initComponents() {
        Typeface tf = ResourcesCompat.getFont(MyApplication.appContext, R.font.kantumruy_regular);
        binding.recyclerView.getSearchBar().setTypeface(tf);
        // Block queries come from the cached home data, or are null when none is loaded.
        List blocks = com.jalnorex.karaoke.debug.base.MyApplication.getHome() == null ? null
                : com.jalnorex.karaoke.debug.base.MyApplication.getHome().getRealmBlockQueries();

        binding.recyclerView.setupRecyclerView();
        realm = new RealmDAO<>(SongSearchRealm.class).getRealm();

        // Each page picks its own sort and field names; PAGE_SINGER uses that singer's block query
        // and the predict text instead of the home blocks.
        switch (getPageName()) {
            case "PAGE_MOST_SING":
                searchAdapter = new SearchAdapter(this, realm, "countSing", Sort.DESCENDING, blocks, "title", "album");
                break;
            case "PAGE_SEARCH_SONG":
                searchAdapter = new SearchAdapter(this, realm, "title", blocks, "title", "album", "singers", "gender", "songType");
                // Only the search page shows the search bar, with a hint and the keyboard opened.
                binding.recyclerView.showSearchBar();
                binding.recyclerView.getSearchBar().setHint(R.string.hint_search_song);
                binding.recyclerView.getSearchBar().showKeyboard();
                break;
            case "PAGE_SINGER":
                // Defaults to -1 when the fragment was built without a singer.
                int id = getArguments().getInt("SINGER_ID", -1);
                searchAdapter = new SearchAdapter(this, realm, "title", Sort.ASCENDING, getPredict(), SingerRealm.getRealmBlockQuery(id), "title", "singers");
                break;
            case "PAGE_NEW_KARAOKE":
                searchAdapter = new SearchAdapter(this, realm, "dateUpdated", Sort.DESCENDING, blocks, "title", "album");
                break;
            default:
                break;
        }

        // An unmatched page name passes a null adapter here; the search bar text is then set to
        // the predict, or empty.
        binding.recyclerView.setAdapter(searchAdapter);
        binding.recyclerView.getSearchBar().setText(getPredict());
    }

    @Override
    public void onDestroyView() {
        // The keyword is read before super.onDestroyView, and only a non-empty one is logged as
        // the last filter.
        String keyword = binding.recyclerView.getSearchBarText();
        if (!TextUtils.isEmpty(keyword)) {
            FirebaseAnalyticsUtil.logEvent("Search song", "Last filter", Label.searchLabel(keyword));
        }
        super.onDestroyView();
        // Closes the Realm opened in initComponents; it is still null if initComponents never ran.
        if (realm != null) realm.close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEventBus(DownloadEventBus downloadEventBus) {
        // Only SUCCESS downloads trigger a refresh.
        switch (downloadEventBus.getType()) {
            case SUCCESS:
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshListSongEventBus(RefreshListSongEventBus eventBus) {
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraws the list each time the fragment starts.
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
    }

    public String getPredict() {
        // Returns an empty string when no predict was stored, which newFragment skips for empty
        // values.
        return getArguments().getString("PREDICT", "");
    }

    public static SearchFragment newFragment(@NonNull String pageName, String predict, @Nullable SingerRealm singer) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putString("PAGE_NAME", pageName);

        // Empty predicts are not stored, so getPredict sees the same default as for null.
        if (!TextUtils.isEmpty(predict)) {
            args.putString("PREDICT", predict);
        }

        if (singer != null) {
            args.putInt("SINGER_ID", singer.getId());
        }

        fragment.setArguments(args);
        return fragment;
    }
}
