/*
 * Adapter over ViewPager.OnPageChangeListener: the scroll and scroll-state callbacks are empty, so
 * a concrete subclass only has to implement onPageSelected, the one abstract method left.
 */
package brameno.library.listener;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change listener whose subclasses only say what happens when a page is selected.
 */
public abstract class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
