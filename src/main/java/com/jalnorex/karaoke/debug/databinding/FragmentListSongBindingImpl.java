/*
 * Builds FragmentListSongBinding from an inflated tree: a FrameLayout root holding a
 * CoordinatorLayout that includes the toolbar and recycler-view layouts. mapBindings fills four
 * slots, and the private constructor hands the two included bindings to the base class. Every
 * invalidate, pending check and bind pass handles this binding's own flag first and then reaches
 * both children.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnorex.karaoke.debug.R;

public class FragmentListSongBindingImpl extends FragmentListSongBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdSparseArray;
    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The includes sit under slot 1, the CoordinatorLayout. The "toolbar" include fills slot 2
        // and "layout_recycler_view" fills slot 3, each inflated from the matching layout ID.
        includedLayouts.setIncludes(1, new String[]{"toolbar", "layout_recycler_view"},
            new int[]{2, 3},
            new int[]{R.layout.toolbar, R.layout.layout_recycler_view});
        // No view is looked up by ID, because all four slots come from tags and includes.
        viewIdSparseArray = null;
    }
    @NonNull
    private final android.widget.FrameLayout mFrameLayout;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mCoordinatorLayout;

    public FragmentListSongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdSparseArray));
    }
    private FragmentListSongBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 2 is the local field count. Slot 3 is passed before slot 2 because the base constructor
        // takes the recycler-view binding first.
        super(bindingComponent, root, 2
            , (brameno.library.databinding.LayoutRecyclerViewBinding) bindings[3]
            , (brameno.library.databinding.ToolbarBinding) bindings[2]
            );
        this.mFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.mFrameLayout.setTag(null);
        this.mCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mCoordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With 2 local fields, bits 0x1 and 0x2 belong to them, so the full-rebind bit is
                // the next one, 0x4.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full rebind also refreshes both included layouts.
        toolbarBinding.invalidateAll();
        recyclerViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with its own pending work makes this binding report pending even when this flag
        // is 0.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (recyclerViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears this binding's own flag under the lock. The layout itself has nothing to
            // write.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, in this same pass, with the
        // toolbar first.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(recyclerViewBinding);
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
        // No field is observed, so nothing here schedules a rebind.
        return false;
    }
}
