/*
 * Hosts a pager of three singer lists, ordered male, mixed and female, and opens on the middle
 * page. setupListeners first builds the page list, reusing child fragments already registered
 * under matching tags. It then attaches the adapter, tab layout and a page-change listener. Tab
 * titles and pages are passed to the adapter in the same index order.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brameno.library.databinding.FragmentPagerBinding;
import brameno.library.ui.adapter.PagerAdapter;
import brameno.library.utils.Log;

public class SingerFragment extends BaseFragment<FragmentPagerBinding>
{
    /**
     * The order here must match the order pages are added in initPageFragments, as both lists go
     * to the adapter side by side.
     */
    private List<Integer> tabTitles = new ArrayList<>(Arrays.asList(R.string.male, R.string.singers, R.string.female));
    private PagerAdapter pagerAdapter = null;
    private List<Fragment> fragments = null;

    public static SingerFragment newInstance()
    {
        return new SingerFragment();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_pager;
    }

    @Override
    public void trackScreenView()
    {

    }

    @Override
    protected void setupToolbar()
    {
        setupTopBar();
        setTitle(R.string.singers);
    }

    @Override
    public void setupListeners()
    {
        initPageFragments();
        binding.toolbarLayout.toolbar.setBackEnabled(false);
        pagerAdapter = new PagerAdapter(getContext(), getChildFragmentManager(), fragments, tabTitles);
        // With no adapter set yet, this first setCurrentItem has nothing to select. The call after
        // setAdapter is the one that selects page 1, the mixed list.
        binding.pagerLayout.getViewPager().setCurrentItem(1);
        binding.pagerLayout.getViewPager().setAdapter(pagerAdapter);
        binding.pagerLayout.getViewPager().setCurrentItem(1);
        // The limit equals the page count, 3, so no page is destroyed while swiping, at the cost
        // of keeping all three lists alive.
        binding.pagerLayout.getViewPager().setOffscreenPageLimit(fragments.size());
        binding.pagerLayout.getTabLayout().setupWithViewPager(binding.pagerLayout.getViewPager());
        binding.pagerLayout.getTabLayout().setTabMode(TabLayout.MODE_FIXED);
        binding.pagerLayout.getViewPager().addOnPageChangeListener(new SingerPageChangeListener(this));
    }

    // Reuses pages the ViewPager has already restored, creating only the missing ones
    private void initPageFragments()
    {
        fragments = new ArrayList<>();
        // Each tag joins the switcher prefix, R.id.activity_content and a page position from 0 to
        // 2. Each is looked up in the child fragment manager so that a page that already exists is
        // reused rather than created twice.
        String TAG1 = "android:switcher:" + R.id.activity_content + ":" + 0;
        String TAG2 = "android:switcher:" + R.id.activity_content + ":" + 1;
        String TAG3 = "android:switcher:" + R.id.activity_content + ":" + 2;

        ListSingerFragment page1 = (ListSingerFragment) getChildFragmentManager().findFragmentByTag(TAG1);
        ListSingerFragment page2 = (ListSingerFragment) getChildFragmentManager().findFragmentByTag(TAG2);
        ListSingerFragment page3 = (ListSingerFragment) getChildFragmentManager().findFragmentByTag(TAG3);

        // Only a page not found under its tag is created anew, with the list type for its
        // position. Found pages keep their existing state.
        if (page1 == null)
        {
            page1 = ListSingerFragment.newInstance("PAGE_SINGER_MALE");
        }

        if (page2 == null)
        {
            page2 = ListSingerFragment.newInstance("PAGE_SINGER_MALE_FEMALE");
        }

        if (page3 == null)
        {
            page3 = ListSingerFragment.newInstance("PAGE_SINGER_FEMALE");
        }

        // The add order fixes the positions: 0 male, 1 mixed, 2 female.
        fragments.add(page1);
        fragments.add(page2);
        fragments.add(page3);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Log.info("LOG >> onResume");
        registerEventBus(this);
        setToolbarVisible(true);
    }
}
