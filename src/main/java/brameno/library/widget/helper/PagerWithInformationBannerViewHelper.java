/*
 * A vertical LinearLayout that builds its three children in code: a banner card, a tab strip and a
 * view pager. The layout only arranges them, and callers reach the children through the getters to
 * fill them, for example to set the pager's adapter or to connect the tabs to it. Each instance
 * gets new children from whichever constructor runs.
 */
package brameno.library.widget.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import brameno.library.R;

/**
 * A pager with its tabs, under the information banner of the stored target message.
 */
public class PagerWithInformationBannerViewHelper extends LinearLayout {

    private InformationBannerCardViewHelper messageView;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    public PagerWithInformationBannerViewHelper(Context context) {
        super(context);
        initView();
    }

    public PagerWithInformationBannerViewHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PagerWithInformationBannerViewHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        messageView = new InformationBannerCardViewHelper(getContext());
        tabLayout = new TabLayout(getContext());
        viewPager = new ViewPager(getContext());
        // FragmentPagerAdapter and FragmentStatePagerAdapter throw if the ViewPager has no id, and
        // the id also keys the pager's saved state.
        viewPager.setId(R.id.pagerWithBannerViewPager);
        // The order of addView calls sets the top-to-bottom order: banner, tabs, pager.
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 gives the pager all the height left after the banner and tabs
        // take their wrap-content height.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public InformationBannerCardViewHelper getMessageView() {
        return messageView;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
