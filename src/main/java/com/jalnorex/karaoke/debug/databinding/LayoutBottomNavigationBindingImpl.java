/*
 * Binds the bottom navigation layout's views to typed fields and declares no data variables. The
 * public constructor scans the inflated hierarchy once into a slot array, and the private
 * constructor casts those slots into the superclass. The dirty flag then goes from set at
 * construction, to scheduled by invalidateAll, to cleared by executeBindings. There is nothing to
 * write into views, so a binding pass only resets that flag.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnorex.karaoke.debug.R;
import com.mikepenz.iconics.view.IconicsImageView;

import brameno.library.widget.MyTextView;

public class LayoutBottomNavigationBindingImpl extends LayoutBottomNavigationBinding {

    /**
     * Null because this layout has no includes that carry their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is held for the root, so
     * the ids start at 1, and the highest, 14, gives the array size of 15 used below.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.btnNavMusic, 1);
        viewIdMap.put(R.id.imageMusic, 2);
        viewIdMap.put(R.id.txtNavTitleMusic, 3);
        viewIdMap.put(R.id.btnNavAlbum, 4);
        viewIdMap.put(R.id.imageAlbum, 5);
        viewIdMap.put(R.id.txtNavTitleAlbum, 6);
        viewIdMap.put(R.id.btnNavMenu, 7);
        viewIdMap.put(R.id.imageMenu, 8);
        viewIdMap.put(R.id.btnNavRecorded, 9);
        viewIdMap.put(R.id.imageDownload, 10);
        viewIdMap.put(R.id.txtNavTitleDownload, 11);
        viewIdMap.put(R.id.btnNavDownloaded, 12);
        viewIdMap.put(R.id.imagePlaylist, 13);
        viewIdMap.put(R.id.txtNavTitlePlaylist, 14);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     * 0x1 marks a full rebind and 0 means no work is left.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public LayoutBottomNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 15 as the slot count: the root at 0 plus the 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }

    private LayoutBottomNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the order the superclass constructor takes its views, not in slot
        // order. If a cast does not match the type of the view in that slot, construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[12]
                , (IconicsImageView) bindings[5]
                , (IconicsImageView) bindings[10]
                , (SimpleDraweeView) bindings[8]
                , (IconicsImageView) bindings[2]
                , (IconicsImageView) bindings[13]
                , (MyTextView) bindings[6]
                , (MyTextView) bindings[11]
                , (MyTextView) bindings[3]
                , (MyTextView) bindings[14]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then attaches this binding to the
        // root so it can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    /**
     * Holds the lock only while writing the flag, so requestRebind runs outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use when they
     * write it.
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
     * Only clears the flag because the layout binds no expressions. After this, hasPendingBindings
     * returns false until the next invalidateAll.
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
     * Returns false because the super call registered zero observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
