/*
 * Binding for layout_new_app whose only exposed member is the included recycler view layout's
 * binding; inflate builds it through inflateInternal.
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

public abstract class LayoutNewAppBinding extends ViewDataBinding {

    @NonNull
    public final LayoutRecyclerViewBinding recyclerViewLayout;

    protected LayoutNewAppBinding(Object bindingComponent, View root_, int localFieldCount,
            LayoutRecyclerViewBinding recyclerViewLayout
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerViewLayout = recyclerViewLayout;
        // Marks the included binding as contained, so its rebind requests go through this binding.
        setContainedBinding(this.recyclerViewLayout);
    }

    @NonNull
    public static LayoutNewAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutNewAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot are passed straight through; the overload above fills in the
        // default component.
        return (LayoutNewAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_new_app, root,
                attachToRoot, bindingComponent
        );
    }
}
