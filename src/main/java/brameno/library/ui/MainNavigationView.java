/*
 * A navigation drawer view that slides in from the right (END) edge when its id is nav_view_right
 * and from the left (START) edge otherwise. setupWithDrawer must run first: it creates the
 * ActionBarDrawerToggle, stores the host activity and the DrawerLayout, and registers this view
 * for menu clicks, and the open, close, toggle and lock methods all use those fields. setToolbar
 * hands the toolbar's navigation button to NavigationClickListener, which reads indicatorEnabled,
 * as set by setDrawerState, to choose between going back and toggling the drawer.
 */
package brameno.library.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import brameno.library.R;
import brameno.library.ad.controller.LayoutAdController;
import brameno.library.base.BaseFragmentActivity;
import brameno.library.utils.ApplicationUtil;
import brameno.library.utils.Log;

/**
 * Common navigation drawer for right slide and left slide
 */
public abstract class MainNavigationView extends NavigationView implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Host activity, used to hide the keyboard, for back presses from NavigationClickListener and
     * for the ad settings in refreshAds.
     */
    protected BaseFragmentActivity activity;
    private DrawerLayout drawer = null;
    /**
     * Created only in setupWithDrawer, so setDrawerState needs that call first.
     */
    private ActionBarDrawerToggle drawerToggle = null;
    /**
     * Package-visible for NavigationClickListener: true makes the toolbar's navigation button
     * toggle the drawer, and false makes it act as back.
     */
    boolean indicatorEnabled = true;
    private View.OnClickListener navigationClickListener = new NavigationClickListener(this);

    public MainNavigationView(Context context) {
        super(context);
    }

    public MainNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every selection closes this side's drawer; returning true lets NavigationView show the item
     * as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        closeDrawer();
        return true;
    }

    private boolean isDrawerOpen() {
        // Looks at this view's own edge, as openDrawer and closeDrawer do.
        return this.drawer.isDrawerOpen(getId() == R.id.nav_view_right ? GravityCompat.END : GravityCompat.START);
    }

    /**
     * If drawer is closed, open it. If drawer is open, close it.
     */
    public void toggleDrawer() {
        // Decides from this view's own edge, so a left and a right instance in one DrawerLayout
        // toggle independently.
        if (isDrawerOpen()) {
            closeDrawer();
        } else {
            openDrawer();
        }
    }

    /**
     * Open Drawer
     */
    public void openDrawer() {
        // The keyboard is hidden before the drawer opens; any id other than nav_view_right,
        // including nav_view_left, opens the START edge.
        ApplicationUtil.hideKeyboard(activity);
        if (getId() == R.id.nav_view_right) {
            this.drawer.openDrawer(GravityCompat.END);
        } else {
            this.drawer.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Close Drawer
     */
    public void closeDrawer() {
        ApplicationUtil.hideKeyboard(activity);
        if (getId() == R.id.nav_view_right) {
            this.drawer.closeDrawer(GravityCompat.END);
        } else {
            this.drawer.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * @return drawer
     */
    public DrawerLayout getDrawer() {
        return this.drawer;
    }

    public void setBaseFragmentActivity(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * store a reference to the drawer
     *
     * @param drawer drawer
     */
    public void setDrawer(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    /**
     * Example: false locks the drawer closed so a swipe cannot open it, swaps in the back arrow
     * and, through indicatorEnabled, makes the navigation button call onBackPressed; true undoes
     * all three, and both branches end with syncState to redraw the indicator.
     */
    public void setDrawerState(boolean isEnabled) {
        setIndicatorEnabled(isEnabled);
        if (isEnabled) {
            this.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            this.drawerToggle.onDrawerStateChanged(DrawerLayout.STATE_IDLE);
            this.drawerToggle.setDrawerIndicatorEnabled(true);
            this.drawerToggle.setHomeAsUpIndicator(R.mipmap.ic_drawer);
            this.drawerToggle.syncState();
        } else {
            this.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            this.drawerToggle.onDrawerStateChanged(DrawerLayout.STATE_DRAGGING);
            this.drawerToggle.setDrawerIndicatorEnabled(false);
            this.drawerToggle.setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
            this.drawerToggle.syncState();
        }
    }

    public void setIndicatorEnabled(boolean indicatorEnabled) {
        this.indicatorEnabled = indicatorEnabled;
    }

    /**
     * A null toolbar is ignored; otherwise its navigation button goes through
     * NavigationClickListener, because the toggle was built without a toolbar.
     */
    public void setToolbar(Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(this.navigationClickListener);
        }
    }

    /**
     * Sets up the drawer toggle and attaches this view to the drawer
     *
     * @param activity host activity
     * @param drawer   drawer
     */
    public void setupWithDrawer(final BaseFragmentActivity activity, final DrawerLayout drawer) {
        // The app's label resource serves as both the open and the close accessibility
        // description.
        int drawerOpenRes = activity.getApplicationInfo().labelRes;
        int drawerCloseRes = drawerOpenRes;
        this.drawerToggle = new ActionBarDrawerToggle(
                activity,                    /* host Activity */
                drawer,                    /* DrawerLayout object */
                null,        /* toolbar */
                drawerOpenRes,                /* "open drawer" description */
                drawerCloseRes                /* "close drawer" description */
        );
        setFitsSystemWindows(false);
        setBaseFragmentActivity(activity);
        // Set the drawer toggle as the DrawerListener
        drawer.addDrawerListener(drawerToggle);
        // syncState runs after the toggle is registered as drawer listener, so its indicator
        // matches the drawer's current open state.
        drawerToggle.syncState();
        setDrawer(drawer);
        //listens for item clicks
        setNavigationItemSelectedListener(this);
    }

    /**
     * Ads go into layoutAd_1 and layoutAd_2 only when a customLayout child exists and the
     * activity's ad setting allows ads for this view's side; a view with neither side id gets no
     * ads.
     */
    public void refreshAds(){
        if(getId() == R.id.nav_view_right){
            setBackgroundResource(R.color.colorPrimaryDark);
        }
        if(getId() == R.id.nav_view_left){
            setBackgroundResource(R.color.colorPrimaryDark);
        }

        Log.info(findViewById(R.id.customLayout));

        if(findViewById(R.id.customLayout)!=null){
            View layoutAd_1 = findViewById(R.id.layoutAd_1);
            View layoutAd_2 = findViewById(R.id.layoutAd_2);
            if(getId() == R.id.nav_view_right && activity.getAdSetting().isShowAdMenuRight()){
                LayoutAdController.scheduleAds(getContext(), activity.getAdSetting(), layoutAd_1 ,layoutAd_2);
            }else if(getId() == R.id.nav_view_left && activity.getAdSetting().isShowAdMenuLeft()){
                LayoutAdController.scheduleAds(getContext(), activity.getAdSetting(), layoutAd_1 ,layoutAd_2);
            }
        }
    }
}
