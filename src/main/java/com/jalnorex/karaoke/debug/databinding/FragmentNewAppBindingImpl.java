/*
 * Binds a CoordinatorLayout root holding a single NewAppView, found by its ID, into
 * FragmentNewAppBinding. With no includes, variables or observed fields, the dirty flag is the
 * only state. invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it
 * without touching any view.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnorex.karaoke.debug.R;

public class FragmentNewAppBindingImpl extends FragmentNewAppBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdSparseArray;
    static {
        // Null because no other layout is included.
        includedLayouts = null;
        viewIdSparseArray = new android.util.SparseIntArray();
        viewIdSparseArray.put(R.id.newAppView, 1);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mCoordinatorLayout;

    public FragmentNewAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are filled: slot 0 for the tagged root and slot 1 from the lookup of
        // R.id.newAppView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdSparseArray));
    }
    private FragmentNewAppBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (brameno.library.ui.views.NewAppView) bindings[1]
            );
        this.mCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's mapping tag, and setRootTag then stores this binding on the root.
        this.mCoordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With zero local fields the full-rebind bit is 0x1. It overwrites the all-ones
                // start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so only the flag is reset.
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so none is set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is observed.
        return false;
    }
}
