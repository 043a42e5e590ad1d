/*
 * Shows the list of other apps from layout_new_app inside a FrameLayout. bind() creates a fresh
 * adapter and a vertical RecyclerViewHelper over the inflated binding, fills the adapter, and then
 * settles the empty text and the progress bar. init() and setup() only call bind().
 */
package brameno.library.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.List;

import brameno.library.base.BaseEventBusActivity;
import brameno.library.databinding.LayoutNewAppBinding;
import brameno.library.network.model.NewApp;
import brameno.library.ui.adapter.NewAppAdapter;
import brameno.library.ui.helper.RecyclerViewHelper;

/**
 * The list of other apps (layout_new_app), each with its install or open button.
 */
public class NewAppView extends FrameLayout {

    private final LayoutNewAppBinding binding;

    public NewAppView(Context context) {
        // The constructors chain down to the three-argument one, which inflates the layout once.
        this(context, null);
    }

    public NewAppView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToParent true, so the layout becomes this view's child.
        binding = LayoutNewAppBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Each call builds a new adapter and helper, replacing the list's previous adapter.
     */
    public void bind(BaseEventBusActivity activity, List<NewApp> apps) {
        NewAppAdapter adapter = new NewAppAdapter(activity);
        // A vertical list with no refresh callback; refreshing is also disabled just below, so
        // pulling does nothing.
        RecyclerViewHelper helper = new RecyclerViewHelper(activity, binding.recyclerViewLayout, false, null);
        helper.setAdapter(adapter);
        helper.setRefreshEnabled(false);
        // Items are set before updateEmptyView() so the empty text reflects this list; an empty
        // list shows it.
        adapter.setItems(apps);
        helper.updateEmptyView();
        helper.hideProgress();
    }

    public void init(BaseEventBusActivity activity, List<NewApp> apps) {
        bind(activity, apps);
    }

    public void setup(BaseEventBusActivity activity, List<NewApp> apps) {
        bind(activity, apps);
    }
}
