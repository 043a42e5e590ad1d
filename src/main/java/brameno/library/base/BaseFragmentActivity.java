/*
 * Hosts its pages as fragments swapped in the contentFragment container and tracks the page on
 * screen in currentFragment. bindLayout sets the content view through data binding and, when the
 * root is a DrawerLayout, wires the side navigation views. Page changes go through
 * replaceFragment, scrollToTop empties the back stack, and the window helpers turn translucent
 * status and navigation bars on or off.
 */
package brameno.library.base;

import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import brameno.library.R;
import brameno.library.ad.model.AdConfigure;
import brameno.library.ui.MainNavigationView;

/**
 * Activity that shows its pages as fragments in R.id.contentFragment.
 */
public abstract class BaseFragmentActivity extends BaseEventBusActivity {
    /**
     * The page shown now; replaceFragment and the pages' onResume set it.
     */
    public Fragment currentFragment = null;
    /**
     * The first page, added by the subclass in onCreate.
     */
    protected Fragment fragment = null;
    /**
     * Null while the activity has no drawer.
     */
    protected MainNavigationView drawer = null;

    public BaseFragmentActivity getActivityContext() {
        return this;
    }

    public MainNavigationView getDrawer() {
        return drawer;
    }

    public AdConfigure getAdSetting() {
        // Nothing is cached here; each call goes through MyApplication.getSettingApp.
        return MyApplication.getSettingApp().getAdConfigure();
    }

    /**
     * Sets the layout as the content view and returns its binding. In a layout whose root is a
     * DrawerLayout each navigation view is set up with it; the right one is the drawer.
     */
    protected <B extends ViewDataBinding> B bindLayout(@LayoutRes int layoutId) {
        // B is inferred at the call site, so asking for the wrong binding type fails there with
        // ClassCastException.
        B binding = DataBindingUtil.setContentView(this, layoutId);
        if (binding.getRoot() instanceof DrawerLayout) {
            // The left view comes first, so with only a left view, drawer is that view. A missing
            // view is skipped.
            for (int id : new int[]{R.id.nav_view_left, R.id.nav_view_right}) {
                MainNavigationView navigationView = findViewById(id);
                if (navigationView != null) {
                    navigationView.setupWithDrawer(this, (DrawerLayout) binding.getRoot());
                    // refreshAds runs right after setup, so the navigation views' ads are
                    // refreshed as soon as the layout is bound.
                    navigationView.refreshAds();
                    drawer = navigationView;
                }
            }
        }
        return binding;
    }

    /**
     * Same as replaceFragment(fragment, tag, clearBackStack, true).
     */
    public void replaceFragment(Fragment fragment, String tag, boolean clearBackStack) {
        replaceFragment(fragment, tag, clearBackStack, true);
    }

    /**
     * Shows the fragment in place of the current page. clearBackStack first drops every page kept
     * before; addToBackStack keeps the page it replaces, so back returns to it.
     */
    public void replaceFragment(Fragment fragment, String tag, boolean clearBackStack, boolean addToBackStack) {
        FragmentManager manager = getSupportFragmentManager();
        if (clearBackStack) {
            // Together with the replace below, so the pages it drops do not resume on the way.
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = manager.beginTransaction().setReorderingAllowed(true);
        transaction.replace(R.id.contentFragment, fragment, tag);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        if (addToBackStack) {
            // The tag also names the back stack entry, so popBackStack with that tag can return to
            // this page.
            transaction.addToBackStack(tag);
        }
        transaction.commit();
        // Set at once even though commit runs later, so currentFragment names the new page before
        // it is attached.
        currentFragment = fragment;
    }

    /**
     * Goes back to the first page, dropping every page kept above it.
     */
    public void scrollToTop() {
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry. Only pages
        // added without the back stack remain.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Call before setContentView.
     */
    public void setStatusBarTranslucent(boolean translucent) {
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, translucent);
    }

    public void setNavigationBarTranslucent(boolean translucent) {
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, translucent);
    }

    private void setWindowFlag(int flag, boolean on) {
        // Adding sets the flag on the window and clearing removes it. Other window flags stay
        // unchanged.
        if (on) {
            getWindow().addFlags(flag);
        } else {
            getWindow().clearFlags(flag);
        }
    }
}
