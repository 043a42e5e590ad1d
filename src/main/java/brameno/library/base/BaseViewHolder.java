/*
 * Subclasses call bind with each item and read it back from data. context comes from the row view
 * or from the given activity.
 */
package brameno.library.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row whose view is the root of binding B, showing one item D, in a fragment F or an activity.
 */
public abstract class BaseViewHolder<F extends Fragment, B extends ViewDataBinding, D> extends RecyclerView.ViewHolder {
    protected F fragment;
    protected B binding;
    protected D data;
    protected Context context;

    public BaseViewHolder(F fragment, B binding) {
        super(binding.getRoot());
        this.fragment = fragment;
        this.binding = binding;
        // Taken from the inflated root, so it is the context the layout was inflated with.
        this.context = binding.getRoot().getContext();
    }

    public BaseViewHolder(AppCompatActivity activity, B binding) {
        super(binding.getRoot());
        // fragment stays null in this form, so subclasses used with an activity cannot read it.
        this.binding = binding;
        this.context = activity;
    }

    /**
     * Keeps the item shown; subclasses fill the views from it.
     */
    public void bind(D data) {
        this.data = data;
    }
}
