/*
 * One of two constructors fixes the owner: a fragment, whose context is read once at construction,
 * or an activity used directly. setItems swaps the whole list, and getItemCount reads it.
 */
package brameno.library.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over a list of items, shown in a fragment F or directly in an activity.
 */
public abstract class BaseRecyclerView<F extends Fragment, H extends RecyclerView.ViewHolder, D> extends RecyclerView.Adapter<H> {
    protected Context context;
    protected F fragment;
    protected List<D> items = new ArrayList<>();
    private AppCompatActivity activity;

    public BaseRecyclerView(F fragment) {
        this.fragment = fragment;
        // getContext is read only once, so the fragment must be attached when the adapter is made,
        // or context stays null.
        this.context = fragment.getContext();
    }

    public BaseRecyclerView(AppCompatActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    /**
     * The activity given, or else the fragment's.
     */
    public AppCompatActivity getActivity() {
        // For an adapter built with a fragment, the activity is looked up on each call and is null
        // while the fragment is detached.
        return activity != null ? activity : (AppCompatActivity) fragment.getActivity();
    }

    /**
     * Replaces the items and redraws the list.
     */
    public void setItems(Collection<D> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
