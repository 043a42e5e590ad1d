/*
 * Hosts the home screen's four-tab song pager: a new-karaoke search page, mix and old-song lists,
 * and a most-sung search page. setupList builds or reuses the page fragments, wires them into a
 * PagerAdapter with their title strings, links the tab bar and starts on the second tab. Other
 * code can move the pager with selectTab. onResume marks this fragment as current and shows the
 * bottom bar, and each TargetMessageEventBus event refreshes the pager's message banner.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.databinding.FragmentMusicBinding;
import com.jalnorex.karaoke.debug.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brameno.library.eventbus.TargetMessageEventBus;
import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.ui.adapter.PagerAdapter;
import brameno.library.utils.DeviceUtil;
import brameno.library.utils.Log;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicFragment extends BaseFragment<FragmentMusicBinding> {

    /**
     * Title resource ids in page order; entry i must match the fragment that setupFragments adds
     * i-th.
     */
    private List<Integer> tabTitleIds = new ArrayList<>(Arrays.asList(R.string.new_karaoke, R.string.mix_karaoke, R.string.old_song, R.string.most_sing));
    private PagerAdapter pagerAdapter = null;
    private List<Fragment> fragments = null;

    public static MusicFragment newInstance() {
        return new MusicFragment();
    }

    private void setupFragments() {
        fragments = new ArrayList<>();
        // pageIndex is post-incremented in each lookup, so the four tag suffixes are 0, 1, 2 and
        // 3, matching the add order below.
        int pageIndex = 0;

        /*
         * LOG >> fragment.getTag:android:switcher:2131362251:0
         * LOG >> fragment.getTag:android:switcher:2131362251:1
         * LOG >> fragment.getTag:android:switcher:2131362251:2
         * LOG >> fragment.getTag:android:switcher:2131362251:3
         */
        SearchFragment searchFragment0 = (SearchFragment) getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_content + ":" + (pageIndex++));
        ListSongFragment listSongFragment1 = (ListSongFragment) getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_content + ":" + (pageIndex++));
        ListSongFragment listSongFragment2 = (ListSongFragment) getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_content + ":" + (pageIndex++));
        SearchFragment searchFragment3 = (SearchFragment) getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_content + ":" + (pageIndex++));

        // A page the child fragment manager already holds under its "android:switcher:<pager
        // id>:<index>" tag is reused, for example after the fragment is recreated. A new page is
        // created with its page name only when the lookup returned null, so pages are not
        // duplicated.
        searchFragment0 = searchFragment0 == null ? SearchFragment.newPageFragment("PAGE_NEW_KARAOKE") : searchFragment0;
        listSongFragment1 = listSongFragment1 == null ? ListSongFragment.newInstance("PAGE_MIX_SONG") : listSongFragment1;
        listSongFragment2 = listSongFragment2 == null ? ListSongFragment.newInstance("PAGE_OLD_SONG") : listSongFragment2;
        searchFragment3 = searchFragment3 == null ? SearchFragment.newPageFragment("PAGE_MOST_SING") : searchFragment3;

        // The add order fixes each page's pager index, and it must match both tabTitleIds and the
        // tag indexes looked up above.
        fragments.add(searchFragment0);
        fragments.add(listSongFragment1);
        fragments.add(listSongFragment2);
        fragments.add(searchFragment3);
    }

    /**
     * Moves the pager to the given page; indexes follow the page order from setupFragments, 0 to
     * 3.
     */
    public void selectTab(int index) {
        binding.layoutPager.getViewPager().setCurrentItem(index);
    }

    @Override
    public void trackScreen() {
        FirebaseAnalyticsUtil.logScreenView(getActivity(), "Home screen");
    }

    @Override
    protected void setupViews() {
        setupTopBar();
        setTitle(R.string.app_name_kh);
    }

    @Override
    public void setupList() {
        setupFragments();
        binding.toolbarBinding.toolbar.setSearchEnabled(false);

        pagerAdapter = new PagerAdapter(getContext(), getChildFragmentManager(), fragments, tabTitleIds);
        // Page 1, the mix list, is the starting page; it is set both before and after setAdapter.
        binding.layoutPager.getViewPager().setCurrentItem(1);
        binding.layoutPager.getViewPager().setAdapter(pagerAdapter);
        binding.layoutPager.getViewPager().setCurrentItem(1);
        // The limit equals the page count (4), so every page stays alive while the user swipes
        // between tabs.
        binding.layoutPager.getViewPager().setOffscreenPageLimit(fragments.size());
        binding.layoutPager.getTabLayout().setupWithViewPager(binding.layoutPager.getViewPager());
        // Tablets get fixed tabs and phones get scrollable ones.
        binding.layoutPager.getTabLayout().setTabMode(DeviceUtil.isTablet(getContext()) ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        binding.layoutPager.getViewPager().addOnPageChangeListener(new MusicPageListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.info("LOG >> onResume");

        setCurrentFragment(this);
        setBottomBarVisible(true);

        // Selects the bottom navigation's first tab only when the host is MainActivity and its
        // fragment manager holds exactly one fragment; false is passed through to selectTab.
        if (getActivity() instanceof MainActivity && getBaseActivity().getSupportFragmentManager().getFragments().size() == 1) {
            ((MainActivity) getActivity()).getBottomNavigation().selectTab(0, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetMessageEventBus(TargetMessageEventBus event) {
        binding.layoutPager.getMessageView().updateBanner();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_music;
    }
}
