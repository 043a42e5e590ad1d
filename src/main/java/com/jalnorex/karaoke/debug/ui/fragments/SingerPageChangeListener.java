/*
 * Logs an analytics click event when tab 0, 1 or 2 is selected, and hides the keyboard on every
 * page change of the singer pager.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.listener.MyOnPageChangeListener;
import brameno.library.utils.ApplicationUtil;

class SingerPageChangeListener extends MyOnPageChangeListener {
	final SingerFragment singerFragment;

	@Override
	public void onPageSelected(int position) {
		switch (position) {
			case 0:
					FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on tab 'Most listen'");
							break;
			case 1:
					FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on tab 'Mix song'");
					break;
			case 2:
					FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on tab 'Most sing'");
					break;
		}
		// Runs for every position, including positions past 2 that log nothing.
		ApplicationUtil.hideKeyboard(singerFragment.getBaseActivity());
	}

	SingerPageChangeListener(SingerFragment singerFragment) { this.singerFragment = singerFragment; }
}
