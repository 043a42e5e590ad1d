/*
 * Shows a searchable list of singers read from Realm, sorted by name, and opens a song search page
 * for the singer the user taps. The page name is stored in the arguments by newInstance, and
 * setupList switches on getPageName() to pick male singers, female singers, or everyone with a
 * section index. The Realm instance is opened in setupList, handed to the adapter, and closed in
 * onDestroyView, so it stays open for as long as the view shows the list.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.jalnorex.karaoke.debug.R;
import com.jalnorex.karaoke.debug.base.BaseFragment;
import com.jalnorex.karaoke.debug.dao.realm.SingerRealm;
import com.jalnorex.karaoke.debug.databinding.FragmentSearchBinding;
import com.jalnorex.karaoke.debug.ui.adapter.SingerAdapter;

import io.realm.Realm;
import io.realm.Sort;

import brameno.library.base.MyApplication;
import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.realm.RealmDAO;
import brameno.library.utils.Log;

public class ListSingerFragment extends BaseFragment<FragmentSearchBinding> {
	/**
	 * Created in setupList only for the three page names it handles, and left null for any other
	 * page name.
	 */
	private SingerAdapter singerAdapter = null;
	/**
	 * Kept in a field so onDestroyView can close the same instance that the adapter was given.
	 */
	private Realm singerRealm = null;

	/**
	 * The "PAGE_NAME" value picks the list shown in setupList; for example,
	 * "PAGE_SINGER_MALE_FEMALE" lists every singer and turns on the section index.
	 */
	public static ListSingerFragment newInstance(@NonNull String pageName) {
		ListSingerFragment fragment = new ListSingerFragment();
		Bundle args = new Bundle();
		args.putString("PAGE_NAME", pageName);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Opens SearchFragment under the tag "PAGE_SINGER", passing the singer's name and record, and
	 * then logs an analytics event carrying the same name.
	 */
	public void onSingerSelected(SingerRealm singerRealm) {
		Log.info("LOG >> " + singerRealm.toString());
		showFragment(SearchFragment.newFragment("PAGE_SINGER", singerRealm.getName(), singerRealm), "PAGE_SINGER", false, true);

		FirebaseAnalyticsUtil.logEvent("Singer", "Select - Singer", singerRealm.getName());
	}

	@Override
	public void trackScreen() { FirebaseAnalyticsUtil.logScreenView(getActivity(), "Singer screen"); }

	@Override
	protected void setupViews() {
		setupTopBar();
		// These buttons are hidden after setupTopBar has built the toolbar.
		binding.toolbar.btnBack.setVisibility(View.GONE);
		binding.toolbar.btn2.setVisibility(View.GONE);
	}

	@Override
	public void setupList() {
		//// setup font for searchbox
		Typeface font = ResourcesCompat.getFont(MyApplication.appContext, R.font.kantumruy_regular);
		binding.recyclerView.getSearchBar().setTypeface(font);
		binding.recyclerView.setupSearchBar();

		singerRealm = new RealmDAO<>(SingerRealm.class).getRealm();
		switch (getPageName()) {
			case "PAGE_SINGER_MALE":
				// Each case sorts ascending on "name". The gender pages pass "male" or "female"
				// together with the field name "gender".
				singerAdapter = new SingerAdapter(this, singerRealm, "name", Sort.ASCENDING, "male", null, "gender");
				break;
			case "PAGE_SINGER_FEMALE":
				singerAdapter = new SingerAdapter(this, singerRealm, "name", Sort.ASCENDING, "female", null, "gender", "name");
				break;
			case "PAGE_SINGER_MALE_FEMALE":
				singerAdapter = new SingerAdapter(this, singerRealm, "name", Sort.ASCENDING, null, "name");
				binding.recyclerView.showSectionIndex();
				break;
		}

		binding.recyclerView.setAdapter(singerAdapter);
		singerAdapter.notifyDataSetChanged();
		binding.recyclerView.getSearchBar().setHint(R.string.singer_name);
		binding.recyclerView.getSearchBar().reset();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The null check covers a view that is destroyed before setupList opened the Realm.
		if (singerRealm != null) singerRealm.close();
	}

	@Override
	protected int getLayoutId() { return R.layout.fragment_search; }
}
