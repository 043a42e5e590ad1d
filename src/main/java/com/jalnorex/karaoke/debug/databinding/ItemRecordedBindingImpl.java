/*
 * Concrete recorded-item binding. mapBindings fills a nine-slot array in which slot 0 is the root
 * MyCardView and slots 1 to 8 are views found through viewsWithIds. With no variables and no
 * observed fields, the only state is dirtyFlags, which marks whether a rebind is pending, and
 * executeBindings() just clears it.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnorex.karaoke.debug.R;

public class ItemRecordedBindingImpl extends ItemRecordedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must stay in step with the casts in the private constructor and with
        // the array size of 9. Adding a view needs a new slot and a larger size.
        viewsWithIds.put(R.id.image, 1);
        viewsWithIds.put(R.id.txtAlbum, 2);
        viewsWithIds.put(R.id.txtDuration, 3);
        viewsWithIds.put(R.id.txtTitle, 4);
        viewsWithIds.put(R.id.line, 5);
        viewsWithIds.put(R.id.btnDelete, 6);
        viewsWithIds.put(R.id.btnShare, 7);
        viewsWithIds.put(R.id.btnPlay, 8);
    }
    // views
    @NonNull
    private final brameno.library.widget.MyCardView mboundView0;
    // dirty flag
    private long dirtyFlags = -1L;

    public ItemRecordedBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The size 9 is the highest slot, 8, plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    private ItemRecordedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, btnDelete is
        // slot 6, btnPlay 8, btnShare 7, and image slot 1.
        super(bindingComponent, root, 0
            , (brameno.library.widget.MyImageView) bindings[6]
            , (brameno.library.widget.MyImageView) bindings[8]
            , (brameno.library.widget.MyImageView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (brameno.library.widget.MyTextView) bindings[2]
            , (brameno.library.widget.MyTextView) bindings[3]
            , (brameno.library.widget.MyTextView) bindings[4]
            );
        this.mboundView0 = (brameno.library.widget.MyCardView) bindings[0];
        // The root card is kept privately rather than exposed, and its tag is cleared after
        // mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs into the word, which is enough because this layout
                // uses a single flag bit.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings(), and true again after each
     * invalidateAll().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
