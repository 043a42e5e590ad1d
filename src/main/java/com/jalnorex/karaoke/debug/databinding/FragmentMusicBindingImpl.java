/*
 * Builds FragmentMusicBinding from a FrameLayout root containing a CoordinatorLayout. The
 * CoordinatorLayout includes the toolbar layout and holds the pager view found by its ID.
 * mapBindings fills four slots: the root, the coordinator, the toolbar binding and the pager.
 * Invalidation, pending checks and bind passes cover this binding's flag and then the toolbar, and
 * the pager view is never bound here.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnorex.karaoke.debug.R;

public class FragmentMusicBindingImpl extends FragmentMusicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdSparseArray;
    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The toolbar include sits under slot 1 and fills slot 2.
        includedLayouts.setIncludes(1, new String[]{"toolbar"},
            new int[]{2},
            new int[]{R.layout.toolbar});
        viewIdSparseArray = new android.util.SparseIntArray();
        // Slot 3 comes from an ID lookup rather than a tag, and slots 0 to 3 give the count of 4.
        viewIdSparseArray.put(R.id.layoutPager, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mFrameLayout;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mCoordinatorLayout;

    public FragmentMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdSparseArray));
    }
    private FragmentMusicBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // One local field is declared, so bit 0x1 belongs to it.
        super(bindingComponent, root, 1
            , (brameno.library.widget.helper.PagerWithInformationBannerViewHelper) bindings[3]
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
                // 0x2 is the bit just above the one local field's 0x1, and it marks a full rebind.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also makes this binding report pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in the same pass. This layout writes nothing of its
        // own.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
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
        // Returns false, so no field change schedules a rebind.
        return false;
    }
}
