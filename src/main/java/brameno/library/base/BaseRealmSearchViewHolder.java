/*
 * Keeps the fragment and the binding for subclasses, which fill the row through the binding's
 * views.
 */
package brameno.library.base;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import co.moonmonkeylabs.realmsearchview.RealmSearchViewHolder;

/**
 * Row of a BaseRealmSearchAdapter, whose view is the root of binding B.
 */
public abstract class BaseRealmSearchViewHolder<F extends Fragment, B extends ViewDataBinding, D> extends RealmSearchViewHolder {
    protected F fragment;
    protected B binding;

    public BaseRealmSearchViewHolder(F fragment, B binding) {
        // The binding's root becomes the holder's itemView, so the binding must be inflated before
        // construction.
        super(binding.getRoot());
        this.fragment = fragment;
        this.binding = binding;
    }
}
