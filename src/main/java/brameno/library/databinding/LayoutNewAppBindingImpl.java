/*
 * Concrete binding for layout_new_app. A 2-slot map holds the root FrameLayout in slot 0 and the
 * included layout_recycler_view binding in slot 1. It has no variables, so its passes only reset
 * the dirty flag and forward work to the included binding.
 */
package brameno.library.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import brameno.library.R;

public class LayoutNewAppBindingImpl extends LayoutNewAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // setIncludes(0, ...) places the include inside the root view in slot 0, with its binding
        // in slot 1.
        sIncludes.setIncludes(
                0,
                new String[]{"layout_recycler_view"},
                new int[]{1},
                new int[]{R.layout.layout_recycler_view});
        // No other views carry ids that need slots.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    public LayoutNewAppBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                        sIncludes, sViewsWithIds)
        );
    }

    private LayoutNewAppBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 1 as the local field count and passes the binding from slot 1 as
        // recyclerViewLayout.
        super(bindingComponent, root, 1, (LayoutRecyclerViewBinding) bindings[1]);

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(recyclerViewLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the value 2, which is bit 1; executeBindings clears it to 0.
            mDirtyFlags = 2L;
        }
        recyclerViewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so none is set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no change triggers a rebind.
        return false;
    }
}
