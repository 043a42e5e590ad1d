/*
 * Binds the main layout, whose root holds the bottom navigation layout through an include, and
 * drives that nested binding together with its own. The static tables tell mapBindings where the
 * include's binding and the two frames go in a four-slot array. Invalidation and the binding pass
 * also run on the nested binding, and the pending check asks the nested binding when this one is
 * clean.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalnorex.karaoke.debug.R;

public class LayoutMainBindingImpl extends LayoutMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Four slots: the root at 0, the included bar at 1, and the two frames at 2 and 3.
        // setIncludes on slot 0 makes the include named layout_bottom_navigation inside the root a
        // binding, built from that layout resource and placed in slot 1.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0
                , new String[]{
                        "layout_bottom_navigation"} // included layout names
                , new int[]{1} // binding indexes
                , new int[]{
                        R.layout.layout_bottom_navigation});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.contentFragment, 2);
        viewIdMap.put(R.id.layoutAd, 3);
    }

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LayoutMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private LayoutMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to a binding rather than a view because mapBindings fills include slots
        // with their bindings.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[3]
                , (LayoutBottomNavigationBinding) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 for this binding's own full rebind.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the nested bar as well, so both rebind in the next pass.
        layoutBottomNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is clear, so pending work in the bar still
        // counts as pending here.
        if (layoutBottomNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the bar's pending pass in the same call, after this binding's flag is cleared.
        // Right after construction, for example, this one call clears both the 0x2 here and the
        // bar's 0x1.
        executeBindingsOn(layoutBottomNavigation);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so none is set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
