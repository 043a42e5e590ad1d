/*
 * Logs an analytics click event on the notification screen when the pager selects a page. Position
 * 0 and position 1 each log one tab label.
 */
package com.jalnorex.karaoke.debug.ui.fragments;

import brameno.library.firebase.FirebaseAnalyticsUtil;
import brameno.library.listener.MyOnPageChangeListener;

class MenuPageListener extends MyOnPageChangeListener
{
    final MenuFragment menuFragment;

    MenuPageListener(MenuFragment menuFragment) {this.menuFragment = menuFragment;}

    @Override
    public void onPageSelected(int position)
    {
        // Any position other than 0 or 1 matches no case, so it logs nothing.
        switch (position)
        {
            case 0:
                FirebaseAnalyticsUtil.logEvent("Notification screen", "Click", "Click on tab 'Other app'");
                break;
            case 1:
                FirebaseAnalyticsUtil.logEvent("Notification screen", "Click", "Click on tab 'Notification'");
                break;
        }
    }
}
