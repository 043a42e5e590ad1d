/*
 * Fills the fields of LayoutSupportBinding from an existing root view and tracks whether a bind is
 * still pending. The public constructor walks the view tree once through mapBindings and gets a
 * 12-slot array. The private constructor casts each slot into the parent fields, clears the tags
 * of the two container views, registers itself on the root and schedules a first bind. The layout
 * has no variables and no observed fields, so a bind only resets the dirty flag.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnorex.karaoke.debug.R;

public class LayoutSupportBindingImpl extends LayoutSupportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slots 0 and 1 have no entry
        // because the scroll view and content layout are located by their binding tags instead.
        sViewsWithIds.put(R.id.rowShareApp, 2);
        sViewsWithIds.put(R.id.rowUsingApp, 3);
        sViewsWithIds.put(R.id.rowAboutApp, 4);
        sViewsWithIds.put(R.id.rowTerm, 5);
        sViewsWithIds.put(R.id.txtRatingAppDesc, 6);
        sViewsWithIds.put(R.id.rowRequestSong, 7);
        sViewsWithIds.put(R.id.rowRateApp, 8);
        sViewsWithIds.put(R.id.rowVisitOutWebsite, 9);
        sViewsWithIds.put(R.id.rowFeedback, 10);
        sViewsWithIds.put(R.id.txtAppVersion, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public LayoutSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: slots 0 and 1 plus the ten ids registered above in slots 2 through
        // 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, rowAboutApp comes from slot 4 and
        // rowFeedback from slot 10, so each cast must match the index registered in sViewsWithIds.
        super(bindingComponent, root, 0
            , (brameno.library.widget.MyTextView) bindings[4]
            , (brameno.library.widget.MyButton) bindings[10]
            , (brameno.library.widget.MyButton) bindings[8]
            , (brameno.library.widget.MyButton) bindings[7]
            , (brameno.library.widget.MyTextView) bindings[2]
            , (brameno.library.widget.MyTextView) bindings[5]
            , (brameno.library.widget.MyTextView) bindings[3]
            , (brameno.library.widget.MyButton) bindings[9]
            , (brameno.library.widget.MyTextView) bindings[11]
            , (brameno.library.widget.MyTextView) bindings[6]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding as the root view's tag, so DataBindingUtil.getBinding can recover it
        // from the view.
        setRootTag(root);
        // The field initializer left all 64 bits set. This call lowers the flag to 0x1 and asks
        // for executeBindings to run later.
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

    // dirty count
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flag is the entire bind, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0x0L;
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
