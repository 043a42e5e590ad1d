/*
 * Hosts a two-tab pager that holds the other-apps page and the notification page, opening on the
 * tab given by startPage. setupList registers with EventBus and posts a bottom-menu "In" event. It
 * then gets the child pages, wires the pager and tabs, and shows the push-link dialog when
 * showPushLink is set. onDestroyView unregisters and posts the matching "Out" event, so the two
 * calls stay paired for each view. startPage and showPushLink are filled from the arguments
 * through the FragmentArgs annotations.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.eventbus.BottomMainMenuEvenBus;
import com.jalnorex.karaoke.debug.ui.dialog.DialogPushLink;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brameno.library.databinding.FragmentPagerBinding;
import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.ui.adapter.PagerAdapter;
import brameno.library.utils.Log;

import org.greenrobot.eventbus.EventBus;

@FragmentWithArgs
public class MenuFragment extends BaseFragment<FragmentPagerBinding> {

	//// init data
	private List<Integer> pageTitleIds = new ArrayList<>(Arrays.asList(
			R.string.other_apps,
			R.string.notification));

	//// init PagerAdapter
	private PagerAdapter pagerAdapter = null;
	/**
	 * Filled by setupFragments before the adapter is built.
	 */
	private List<Fragment> pageFragments = null;

	// init arguments
	@Arg
	int startPage = 0;

	@Arg
	boolean showPushLink = false;

	/**
	 * Reuses pages the child fragment manager already holds under the tag "android:switcher:<pager
	 * id>:<position>", the format FragmentPagerAdapter uses. A new page is created only when none
	 * is found, so restored pages are not duplicated.
	 */
	private void setupFragments() {
		pageFragments = new ArrayList<>();

		NewAppFragment app = (NewAppFragment) getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
		NotificationFragment notification = (NotificationFragment) getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");

		if (app == null) {app = NewAppFragment.newInstance();}
		if (notification == null) {notification = NotificationFragment.newInstance();}

		// set pages
		pageFragments.add(app);
		pageFragments.add(notification);
	}

	@Override
	public void trackScreen() {FirebaseAnalyticsUtil.logScreenView(getActivity(), "Menu screen");}

	@Override
	protected void setupViews() {
		setupTopBar();
		setTitle(R.string.app_name_kh);
	}

	@Override
	public void setupList() {
		// Paired with the unregister in onDestroyView. Registering twice without it makes EventBus
		// throw, so setupList must run once per view.
		EventBus.getDefault().register(this);
		EventBus.getDefault().post(new BottomMainMenuEvenBus(BottomMainMenuEvenBus.Menu.In));

		//// init data
		setupFragments();

		//// setup TabLayout & viewpager
		binding.toolbarLayout.toolbar.setBackEnabled(false);
		// Create the adapter and attach it to the viewpager

		pagerAdapter = new PagerAdapter(getContext(), getChildFragmentManager(), pageFragments, pageTitleIds);
		// The limit equals the page count, here 2, so both pages stay alive while the user
		// switches tabs.
		binding.pagerLayout.getViewPager().setOffscreenPageLimit(pageFragments.size());
		binding.pagerLayout.getViewPager().setAdapter(pagerAdapter);
		// Set after the adapter is attached; startPage must be 0 or 1.
		binding.pagerLayout.getViewPager().setCurrentItem(startPage);

		binding.pagerLayout.getTabLayout().setupWithViewPager(binding.pagerLayout.getViewPager());
		// Fixed tabs share the width instead of scrolling.
		binding.pagerLayout.getTabLayout().setTabMode(TabLayout.MODE_FIXED);

		binding.pagerLayout.getViewPager().addOnPageChangeListener(new MenuPageListener(this));

		// show dialog to enter push key
		if (showPushLink) {DialogPushLink.show(getContext());}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This fragment adds no options menu items.
		setHasOptionsMenu(false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
		EventBus.getDefault().post(new BottomMainMenuEvenBus(BottomMainMenuEvenBus.Menu.Out));
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.info("LOG >> onResume");
		// On each resume it marks itself as the current fragment and shows both the bottom bar and
		// the toolbar.
		setCurrentFragment(this);

		setBottomBarVisible(true);
		setToolbarVisible(true);
	}


	@Override
	protected int getLayoutId() {return R.layout.fragment_pager;}
}
