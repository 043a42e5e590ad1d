/*
 * Inflates its layout through data binding in onCreateView and runs the setup hooks once the view
 * exists. EventBus registration is tied to onStart and onStop. The toolbar flag lives in a field,
 * so setToolbarVisible works both before and after the view exists. The title, bar, back and menu
 * helpers find their views by id, either in the binding's root or in the host
 * BaseFragmentActivity.
 */
package brameno.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import brameno.library.R;
import brameno.library.ui.MainNavigationView;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment whose view is the layout getLayoutId inflated with data binding. Once the view exists
 * the subclass fills it in this order: setupToolbar, setupViews, setupList, setupListeners,
 * initComponents; trackScreen and trackScreenView run on every resume.
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends BaseEventBusFragment {
    /**
     * This stays null until onCreateView runs. Helpers that read it, such as setTitle and
     * setHomeButtonEnabled, need the view to have been created first.
     */
    public T binding;
    /**
     * Starts true, so a fragment that never calls setToolbarVisible shows its toolbar.
     */
    private boolean toolbarVisible = true;

    public BaseFragment() {
        // Registered by onStart through registerEventBus instead, which allows a subclass to
        // register earlier itself.
        setEventBusEnabled(false);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Runs in onCreate, before the view exists; the views are set up in onViewCreated.
     */
    @Override
    public void initViews() {
    }

    protected void setupToolbar() {
    }

    protected void setupViews() {
    }

    public void setupList() {
    }

    public void setupListeners() {
    }

    public void initComponents() {
    }

    public void trackScreen() {
    }

    public void trackScreenView() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies a visibility chosen before the view existed. It runs before setupToolbar, so
        // that hook sees the final state.
        setToolbarVisible(toolbarVisible);
        setupToolbar();
        setupViews();
        setupList();
        setupListeners();
        initComponents();
    }

    @Override
    public void onStart() {
        super.onStart();
        // registerEventBus checks first, so a subclass that registered itself earlier is not
        // registered a second time, which EventBus rejects with an exception.
        registerEventBus(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen();
        trackScreenView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The check lets a subclass unregister itself earlier without this call acting on a
        // subscriber that is no longer registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Registers the subscriber unless it is registered already.
     */
    public void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * The "PAGE_NAME" argument, or null when the fragment was made without one.
     */
    public String getPageName() {
        // Example: arguments holding PAGE_NAME "Home" give "Home", and arguments without that key
        // also give null.
        return getArguments() == null ? null : getArguments().getString("PAGE_NAME");
    }

    public BaseFragmentActivity getActivityContext() {
        // The host must be a BaseFragmentActivity, since any other host makes the cast throw
        // ClassCastException. Before attach, getActivity gives null.
        return (BaseFragmentActivity) getActivity();
    }

    /**
     * Makes the fragment the host's current page.
     */
    public void setCurrentFragment(Fragment fragment) {
        // Only the field changes. No transaction runs, so the page on screen stays the same.
        getActivityContext().currentFragment = fragment;
    }

    /**
     * Shows the page through the host's replaceFragment, with the same flags.
     */
    public void showFragment(Fragment fragment, String tag, boolean clearBackStack, boolean addToBackStack) {
        getActivityContext().replaceFragment(fragment, tag, clearBackStack, addToBackStack);
    }

    public void setTitle(@StringRes int titleId) {
        setTitle(getString(titleId));
    }

    /**
     * Shown in the layout's txtTitle; a layout without one shows no title.
     */
    public void setTitle(String title) {
        // findViewById searches the whole binding root, so a txtTitle nested anywhere in the
        // layout is found.
        TextView titleView = binding.getRoot().findViewById(R.id.txtTitle);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Shows or hides the layout's toolbar. Called before the view exists, it applies once the view
     * is created.
     */
    public void setToolbarVisible(boolean visible) {
        toolbarVisible = visible;
        // With no binding yet, or no view with id toolbar, only the stored flag changes.
        View toolbar = binding == null ? null : binding.getRoot().findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows or hides the host's bottom navigation.
     */
    public void setBottomBarVisible(boolean visible) {
        // Searches the host activity's views, not the fragment's, because the bottom navigation
        // sits in the activity layout.
        View bottomBar = getActivity().findViewById(R.id.layoutBottomNavigation);
        if (bottomBar != null) {
            bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows or hides the toolbar's back button.
     */
    public void setHomeButtonEnabled(boolean enabled) {
        View backButton = binding.getRoot().findViewById(R.id.btnBack);
        if (backButton != null) {
            backButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The button goes back like the system back key.
     */
    protected void setupBackButton(ImageView backButton) {
        // The lambda reads getActivity at click time, so the button acts on whichever activity
        // hosts the fragment then.
        backButton.setOnClickListener(v -> getActivity().onBackPressed());
    }

    /**
     * The button opens or closes the host's left drawer; it does nothing when the host has none.
     */
    protected void setupMenuButton(ImageView menuButton) {
        menuButton.setOnClickListener(v -> {
            // The view is looked up at click time in the host activity. Only the left drawer is
            // toggled, never the right one.
            MainNavigationView left = getActivity().findViewById(R.id.nav_view_left);
            if (left != null) {
                left.toggleDrawer();
            }
        });
    }
}
