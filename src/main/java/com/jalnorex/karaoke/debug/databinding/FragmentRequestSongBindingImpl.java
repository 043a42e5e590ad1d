/*
 * Concrete binding for a layout with no variables. The public constructor has
 * ViewDataBinding.mapBindings gather the layout's views into a five-slot array. The private
 * constructor then casts the four ID-mapped slots into the parent's fields and keeps slot 0, the
 * root LinearLayout, for itself. All binding state is one dirtyFlags word guarded by this object's
 * monitor. invalidateAll() sets it and schedules a rebind, hasPendingBindings() reads it, and
 * executeBindings() only clears it, because there is nothing to copy into views.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnorex.karaoke.debug.R;

public class FragmentRequestSongBindingImpl extends FragmentRequestSongBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Maps each view ID to its array slot. Slot 0 is left for the root, so IDs start at 1, and
        // the array size given to mapBindings (5) must be one more than the highest slot.
        viewsWithIds.put(R.id.layoutTitle, 1);
        viewsWithIds.put(R.id.txtTitle, 2);
        viewsWithIds.put(R.id.btnNext, 3);
        viewsWithIds.put(R.id.layoutAd, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long dirtyFlags = -1L;

    public FragmentRequestSongBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private FragmentRequestSongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is button, ad frame, title layout, title text, so the slots
        // are passed as 3, 4, 1, 2. The 0 is the count of observed local fields, and this layout
        // has none.
        super(bindingComponent, root, 0
            , (brameno.library.widget.MyButton) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is not in viewsWithIds, so the root was found by its tag rather than by ID.
        // Nulling the tag frees it once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with the dirty bit set, so hasPendingBindings() reports true until
        // executeBindings() clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll() and executeBindings() write under.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
