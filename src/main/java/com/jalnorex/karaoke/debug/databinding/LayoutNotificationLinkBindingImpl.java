/*
 * Binds the notification link layout, which declares no variables. It maps the image, title and
 * description into a four-slot array and casts them into the superclass fields. The dirty flag
 * goes from set at construction, to scheduled by invalidateAll, to cleared by executeBindings,
 * with no view writes in between.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnorex.karaoke.debug.R;

import brameno.library.widget.MyTextView;

public class LayoutNotificationLinkBindingImpl extends LayoutNotificationLinkBinding {

    /**
     * Null because the layout has no includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids use slots 1 to 3, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.image, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.description, 3);
    }

    /**
     * Starting at -1 makes the binding pending before the constructor invalidates it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public LayoutNotificationLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private LayoutNotificationLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameters, which are description, image and title, so slot
        // 3 comes first.
        super(bindingComponent, root, 0
                , (MyTextView) bindings[3]
                , (SimpleDraweeView) bindings[1]
                , (MyTextView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root tag after mapping, and setRootTag then records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x1 to mark everything for rebind, then requestRebind schedules the pass.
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
     * The pass only clears the flag, so hasPendingBindings is false until the next invalidation.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
