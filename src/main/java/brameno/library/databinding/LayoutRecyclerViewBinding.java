/*
 * Abstract binding that holds the views of a list layout: a progress bar, a RecyclerView, a
 * swipe-to-refresh container and an empty-state text. A subclass passes in each view, and each is
 * stored in a final field.
 */
package brameno.library.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brameno.library.widget.MyTextView;

public abstract class LayoutRecyclerViewBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final MyTextView emptyText;

    /**
     * Views are assigned in parameter order after the base class records the root and the local
     * field count.
     */
    protected LayoutRecyclerViewBinding(Object bindingComponent, View root_, int localFieldCount,
            ProgressBar progressBar,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout,
            MyTextView emptyText) {
        super(bindingComponent, root_, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyText = emptyText;
    }
}
