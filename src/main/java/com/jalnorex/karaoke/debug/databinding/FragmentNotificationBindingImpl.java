/*
 * Builds FragmentNotificationBinding from a NestedScrollView root. Its ConstraintLayout includes
 * the recycler-view layout and holds two labels and the link view, all found by ID. mapBindings
 * fills six slots, and the private constructor passes them to the base in its parameter order.
 * Invalidation, pending checks and bind passes act on this binding's flag and then on the included
 * recycler-view binding.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnorex.karaoke.debug.R;

public class FragmentNotificationBindingImpl extends FragmentNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdSparseArray;
    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include sits under slot 1, the ConstraintLayout, and fills slot 2.
        includedLayouts.setIncludes(1, new String[]{"layout_recycler_view"},
            new int[]{2},
            new int[]{R.layout.layout_recycler_view});
        // The IDs take slots 3 to 5. Together with the two tagged layouts and the include, that
        // makes six slots.
        viewIdSparseArray = new android.util.SparseIntArray();
        viewIdSparseArray.put(R.id.labelLink, 3);
        viewIdSparseArray.put(R.id.notificationLinkView, 4);
        viewIdSparseArray.put(R.id.labelKaraoke, 5);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mScrollView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mConstraintLayout;

    public FragmentNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdSparseArray));
    }
    private FragmentNotificationBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // One local field is declared. labelKaraoke comes from slot 5 even though it is the first
        // view parameter, and labelLink comes from slot 3.
        super(bindingComponent, root, 1
            , (brameno.library.widget.MyTextView) bindings[5]
            , (brameno.library.widget.MyTextView) bindings[3]
            , (brameno.library.databinding.LayoutRecyclerViewBinding) bindings[2]
            , (com.jalnorex.karaoke.debug.ui.views.NotificationLinkView) bindings[4]
            );
        this.mScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is one bit above the single local field's bit, 0x1.
                mDirtyFlags = 0x2L;
        }
        // A full invalidate also marks the included recycler-view layout for rebinding.
        recyclerViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child makes this binding report pending too.
        if (recyclerViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Binds the included layout in this same pass. This layout has nothing of its own to
        // write.
        ViewDataBinding.executeBindingsOn(recyclerViewBinding);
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
        // Returns false because no field is observed.
        return false;
    }
}
