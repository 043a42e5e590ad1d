/*
 * Binds the menu layout, which declares no variables. Its five views with ids and one inner
 * LinearLayout that has no id entry are mapped into a seven-slot array. The private constructor
 * casts the id'd slots into the superclass fields and keeps the root and the inner layout here.
 * The dirty flag follows the same set, schedule and clear cycle, with nothing written into views.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnorex.karaoke.debug.R;

import brameno.library.widget.MyTextView;

public class LayoutMenuBindingImpl extends LayoutMenuBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids take slots 2 to 6. Slots 0 and 1 are left for the root and the inner layout, which have
     * no entry here.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.bgMenu, 2);
        viewIdMap.put(R.id.menu, 3);
        viewIdMap.put(R.id.emptyView, 4);
        viewIdMap.put(R.id.btnOtherApp, 5);
        viewIdMap.put(R.id.btnNotification, 6);
    }

    /**
     * -1 marks the binding as pending before its first invalidation. 0x1 marks a full rebind and 0
     * marks it as clean.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout innerLayout;

    public LayoutMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private LayoutMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. For example, slot 6 goes to btnNotification
        // and is passed before slot 5, btnOtherApp.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (MyTextView) bindings[6]
                , (MyTextView) bindings[5]
                , (FrameLayout) bindings[4]
                , (LinearLayout) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 has no id in the map, so it is kept only in this private field, and its tag is
        // cleared like the root's.
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        // Attaches this binding to the root view after both tags are cleared.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes the flag under the lock, then schedules the pass outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clearing the flag is the whole pass because the layout binds no expressions.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so none is set.
        return false;
    }

    /**
     * No observables were registered, since zero local fields were declared.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
