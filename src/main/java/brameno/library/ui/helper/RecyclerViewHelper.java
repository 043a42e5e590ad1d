/*
 * Wraps the views of a layout_recycler_view binding: the RecyclerView, its SwipeRefreshLayout, a
 * progress bar and an empty-state text. The public constructors pick a grid or a linear layout
 * manager, and the private one wires pull to refresh to the callback. Callers set an adapter, then
 * drive refresh, progress and empty state; updateEmptyView() is not tied to adapter changes, so it
 * must be called again whenever the item count changes.
 */
package brameno.library.ui.helper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brameno.library.databinding.LayoutRecyclerViewBinding;

/**
 * Runs a layout_recycler_view: the list, its pull to refresh, the progress bar and the text shown
 * when the list is empty.
 */
public class RecyclerViewHelper {

    /**
     * Receives the swipe-to-refresh gesture; the caller does the reload and then calls
     * setRefreshing(false).
     */
    public abstract static class Callback {
        public abstract void onRefresh();
    }

    private final LayoutRecyclerViewBinding binding;

    /**
     * A grid of spanCount columns.
     */
    public RecyclerViewHelper(Context context, LayoutRecyclerViewBinding binding, int spanCount, Callback callback) {
        // A spanCount of 2 gives two columns of cells.
        this(binding, new GridLayoutManager(context, spanCount), callback);
    }

    /**
     * A list, scrolling sideways when horizontal.
     */
    public RecyclerViewHelper(Context context, LayoutRecyclerViewBinding binding, boolean horizontal, Callback callback) {
        // reverseLayout is false, so items run top to bottom or left to right.
        this(binding, new LinearLayoutManager(context, horizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false), callback);
    }

    private RecyclerViewHelper(LayoutRecyclerViewBinding binding, RecyclerView.LayoutManager layoutManager, Callback callback) {
        this.binding = binding;
        binding.recyclerView.setLayoutManager(layoutManager);
        // With a null callback no refresh listener is set, but the gesture stays enabled until
        // setRefreshEnabled(false).
        if (callback != null) {
            binding.swipeRefreshLayout.setOnRefreshListener(callback::onRefresh);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Turns the pull gesture on or off without changing the listener.
     */
    public void setRefreshEnabled(boolean enabled) {
        binding.swipeRefreshLayout.setEnabled(enabled);
    }

    /**
     * Shows or hides the refresh spinner, for example false once a reload finishes.
     */
    public void setRefreshing(boolean refreshing) {
        binding.swipeRefreshLayout.setRefreshing(refreshing);
    }

    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Shows the empty text only when the adapter has no item.
     */
    public void updateEmptyView() {
        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        // A missing adapter counts as empty, so the text shows before setAdapter(); an adapter
        // with 0 items shows it too, and 1 or more hides it.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        binding.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
