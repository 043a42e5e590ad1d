/*
 * Binds the recorder layout, which declares no variables. It maps its nine id'd views into a
 * ten-slot array and casts them into the superclass fields. The dirty flag is set at construction,
 * rescheduled by invalidateAll and cleared by executeBindings, and no view values are written.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnorex.karaoke.debug.R;

import brameno.library.widget.MyCheckbox;
import brameno.library.widget.MyImageView;
import brameno.library.widget.MyMaterialButton;

public class LayoutRecorderBindingImpl extends LayoutRecorderBinding {

    /**
     * Null because the layout has no includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids use slots 1 to 9 in layout order, and slot 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.btnRecord, 1);
        viewIdMap.put(R.id.layoutCD, 2);
        viewIdMap.put(R.id.imgDisk, 3);
        viewIdMap.put(R.id.imgCompat, 4);
        viewIdMap.put(R.id.btnPlayTest, 5);
        viewIdMap.put(R.id.btnDelete, 6);
        viewIdMap.put(R.id.centerView, 7);
        viewIdMap.put(R.id.btnSave, 8);
        viewIdMap.put(R.id.btnShare, 9);
    }

    /**
     * -1 keeps the binding pending until its first pass clears the flag.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LayoutRecorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private LayoutRecorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example, slot 6,
        // btnDelete, is passed first and slot 2, layoutCD, last. A cast that does not match the
        // view in its slot throws ClassCastException.
        super(bindingComponent, root, 0
                , (MyMaterialButton) bindings[6]
                , (MyCheckbox) bindings[5]
                , (MyCheckbox) bindings[1]
                , (MyMaterialButton) bindings[8]
                , (MyMaterialButton) bindings[9]
                , (View) bindings[7]
                , (MyImageView) bindings[4]
                , (SimpleDraweeView) bindings[3]
                , (FrameLayout) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then attaches this binding to the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x1, the full-rebind bit, under the lock, then schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending exactly while the flag is nonzero.
     */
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
     * With no expressions to apply, the pass is just the flag reset.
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
     * Returns false because zero observable fields were registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
