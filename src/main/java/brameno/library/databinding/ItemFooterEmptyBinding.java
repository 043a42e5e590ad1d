/*
 * Binding for the item_footer_empty layout, which exposes no views beyond the root; both inflate
 * methods end in inflateInternal.
 */
package brameno.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brameno.library.R;

public abstract class ItemFooterEmptyBinding extends ViewDataBinding {

    protected ItemFooterEmptyBinding(Object bindingComponent, View root_, int localFieldCount
    ) {
        super(bindingComponent, root_, localFieldCount);
    }

    @NonNull
    public static ItemFooterEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil, which is null unless one
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFooterEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the view is added to root. With a null root there is nothing to
        // attach to, and the view comes back detached.
        return (ItemFooterEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_footer_empty,
                root, attachToRoot, bindingComponent
        );
    }
}
