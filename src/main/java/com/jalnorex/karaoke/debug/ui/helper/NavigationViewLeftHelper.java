/*
 * A MainNavigationView subclass whose refreshAds override runs the base refresh and then sets a
 * white background.
 */
package com.jalnorex.karaoke.debug.ui.helper;

import android.content.Context;
import android.util.AttributeSet;

import com.jalnorex.karaoke.debug.R;

import brameno.library.ui.MainNavigationView;

public class NavigationViewLeftHelper extends MainNavigationView {

    public NavigationViewLeftHelper(Context context) {
        super(context);
    }

    public NavigationViewLeftHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationViewLeftHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void refreshAds() {
        // The base refresh runs first, so the white background set on the next line is the last
        // one applied.
        super.refreshAds();
        setBackgroundResource(R.color.white);
    }
}
