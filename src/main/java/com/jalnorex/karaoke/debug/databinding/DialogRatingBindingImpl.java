/*
 * Connects the views of a dialog layout to the fields of DialogRatingBinding. The public
 * constructor walks the inflated view tree once with mapBindings, and the private one casts the
 * resulting slots into the base fields. The layout has no variables and no observed fields, so a
 * rebind only clears the dirty flag. invalidateAll, hasPendingBindings and executeBindings share
 * that one flag under the instance lock.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnorex.karaoke.debug.R;

public class DialogRatingBindingImpl extends DialogRatingBinding  {

    /**
     * Null because this layout includes no other layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdSparseArray;
    static {
        includedLayouts = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is kept for the tagged root,
        // so six IDs plus the root give the count of 7 passed to mapBindings.
        viewIdSparseArray = new android.util.SparseIntArray();
        viewIdSparseArray.put(R.id.logo, 1);
        viewIdSparseArray.put(R.id.title, 2);
        viewIdSparseArray.put(R.id.description, 3);
        viewIdSparseArray.put(R.id.btnAlreadyDone, 4);
        viewIdSparseArray.put(R.id.btnRateApp, 5);
        viewIdSparseArray.put(R.id.btnShare, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public DialogRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdSparseArray));
    }
    private DialogRatingBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 0 is the number of observed local fields. Slots are passed in the base constructor's
        // parameter order, not in index order, so slot 4 (R.id.btnAlreadyDone) goes first.
        super(bindingComponent, root, 0
            , (brameno.library.widget.MyButton) bindings[4]
            , (brameno.library.widget.MyButton) bindings[5]
            , (brameno.library.widget.MyButton) bindings[6]
            , (brameno.library.widget.MyTextView) bindings[2]
            , (brameno.library.widget.MyImageView) bindings[1]
            , (brameno.library.widget.MyTextView) bindings[3]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked this view for mapping.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point, and this
        // call replaces that value with 0x1 and schedules the first bind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Only the flag is reset, because with no variables there is nothing to write to the
            // views.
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
        // Returns false, so no field change ever schedules a rebind.
        return false;
    }
}
