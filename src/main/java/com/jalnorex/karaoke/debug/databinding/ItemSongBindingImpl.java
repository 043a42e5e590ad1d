/*
 * Concrete song-item binding. mapBindings fills a twelve-slot array, with slot 0 for the
 * FrameLayout root and slots 1 to 11 for the views listed in viewsWithIds. The private constructor
 * then hands those eleven views to the parent in the parent's parameter order. The layout has no
 * variables or observed fields, so invalidateAll(), hasPendingBindings() and executeBindings()
 * only set, test and clear one flag held under the object's lock.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnorex.karaoke.debug.R;

public class ItemSongBindingImpl extends ItemSongBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots run 1 to 11 in layout order. Two LinearLayouts and five MyTextViews share types,
        // so swapping slot numbers would not fail any cast but would bind the wrong views.
        viewsWithIds.put(R.id.image, 1);
        viewsWithIds.put(R.id.txtTitle, 2);
        viewsWithIds.put(R.id.txtAlbum, 3);
        viewsWithIds.put(R.id.txtSize, 4);
        viewsWithIds.put(R.id.txtSing, 5);
        viewsWithIds.put(R.id.rowDuration, 6);
        viewsWithIds.put(R.id.txtDuration, 7);
        // btnMoreAction's view type must match the LinearLayout cast below.
        viewsWithIds.put(R.id.btnMoreAction, 8);
        viewsWithIds.put(R.id.imageFileMusic, 9);
        viewsWithIds.put(R.id.imageGender, 10);
        viewsWithIds.put(R.id.imgNew, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long dirtyFlags = -1L;

    public ItemSongBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The size 12 is the highest slot, 11, plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }
    private ItemSongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor. For example, slot 8 goes to btnMoreAction,
        // slot 1 to image, slot 7 to txtDuration, and slot 2 to txtTitle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[9]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (brameno.library.widget.MyTextView) bindings[3]
            , (brameno.library.widget.MyTextView) bindings[7]
            , (brameno.library.widget.MyTextView) bindings[5]
            , (brameno.library.widget.MyTextView) bindings[4]
            , (brameno.library.widget.MyTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Slot 0 is the root, found by its tag rather than an ID, and the tag is cleared once
        // mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial -1L already marks the binding dirty, and this sets the single bit
                // used from then on.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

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

    /**
     * False for every field, so no observed change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
