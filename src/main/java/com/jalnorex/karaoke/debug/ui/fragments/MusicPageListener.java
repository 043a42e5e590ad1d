/*
 * Logs an analytics click event on the home screen when its pager selects a page. Positions 0 to 3
 * each map to one fixed tab label.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.listener.MyOnPageChangeListener;

class MusicPageListener extends MyOnPageChangeListener
{
    final MusicFragment musicFragment;

    MusicPageListener(MusicFragment musicFragment) {this.musicFragment = musicFragment;}

    @Override
    public void onPageSelected(int position)
    {
        // Positions outside 0 to 3 match no case, so nothing is logged for them. A fifth tab would
        // need its own case here, or its selections would not be logged.
        switch (position)
        {
            case 0:
                FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on tab 'New song'");
                break;
            case 1:
                FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on tab 'Mix song'");
                break;
            case 2:
                FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on tab 'Old song'");
                break;
            case 3:
                FirebaseAnalyticsUtil.logEvent("Home screen", "Click", "Click on tab 'Most sing'");
                break;
        }
    }
}
