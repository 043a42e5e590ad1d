/*
 * Concrete singer-item binding built from a three-slot array. Slot 0 is the root MyCardView, kept
 * privately, and slots 1 and 2 are the image and title found by ID. Construction maps the views,
 * clears the root tag, attaches this binding to the root and calls invalidateAll(), so a rebind is
 * pending from the start. The layout has no expressions, so executeBindings() has nothing to write
 * and only resets the flag.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnorex.karaoke.debug.R;

public class ItemSingerBindingImpl extends ItemSingerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The IDs map to slots 1 and 2, and the array size of 3 covers those two plus the root.
        viewsWithIds.put(R.id.image, 1);
        viewsWithIds.put(R.id.txtTitle, 2);
    }
    // views
    @NonNull
    private final brameno.library.widget.MyCardView mboundView0;
    // dirty flag
    private long dirtyFlags = -1L;

    public ItemSingerBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private ItemSingerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes image and slot 2 becomes txtTitle.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (brameno.library.widget.MyTextView) bindings[2]
            );
        this.mboundView0 = (brameno.library.widget.MyCardView) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so that it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag bit. Set here and cleared only by executeBindings().
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked read, matching the locked writes in invalidateAll() and executeBindings().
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

    /**
     * Always false. The layout has no observed fields, so no field change can mark it dirty or
     * trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
