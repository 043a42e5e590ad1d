/*
 * Concrete settings binding over a six-slot array. Slots 0 to 2 are container views (the
 * FrameLayout root, a CoordinatorLayout and a LinearLayout) that are not in viewsWithIds. Slot 3
 * is the toolbar include, and slots 4 and 5 are the two rows mapped by ID. Invalidation, pending
 * checks and execution handle this binding's dirtyFlags first and are then passed to the toolbar
 * binding.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnorex.karaoke.debug.R;

import brameno.library.databinding.ToolbarBinding;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // Index 1 names the view that holds the include, the CoordinatorLayout in slot 1, and the
        // toolbar binding lands in slot 3. The array size of 6 and the casts below depend on these
        // numbers.
        includedLayouts.setIncludes(1, new String[] {"toolbar"},
            new int[] {3}, new int[] {R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        // rowFullScreen and rowSystemPermission take slots 4 and 5. Their view types must match
        // those casts.
        viewsWithIds.put(R.id.rowFullScreen, 4);
        viewsWithIds.put(R.id.rowSystemPermission, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // dirty flag
    private long dirtyFlags = -1L;

    public FragmentSettingBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar comes from slot 3, the switch from slot 4 and the text row from slot 5,
        // matching the parent's parameter order.
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[3]
            , (brameno.library.widget.MySwitchCompat) bindings[4]
            , (brameno.library.widget.MyTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Slots 0 to 2 are found by tag rather than by ID, and each tag is cleared once its view
        // has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidates the toolbar before requestRebind(), so one scheduled pass finds both this
        // flag and the toolbar's flag set.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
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
