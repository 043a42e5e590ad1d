/*
 * Binds the player timer layout, which declares no variables. It maps the start label, seek bar
 * and end label into a four-slot array and casts them into the superclass fields. The dirty flag
 * is set at construction, rescheduled by invalidateAll and cleared by executeBindings, and no view
 * values are written.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.jalnorex.karaoke.debug.R;

import brameno.library.widget.MyTextView;

public class LayoutPlayerTimerBindingImpl extends LayoutPlayerTimerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The start label, seek bar and end label take slots 1, 2 and 3, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.txtTimeStart, 1);
        viewIdMap.put(R.id.progressBar, 2);
        viewIdMap.put(R.id.txtTimeEnd, 3);
    }

    /**
     * -1 makes the binding count as pending until a pass clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public LayoutPlayerTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private LayoutPlayerTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order: seek bar 2, end label 3, start label 1.
        super(bindingComponent, root, 0
                , (AppCompatSeekBar) bindings[2]
                , (MyTextView) bindings[3]
                , (MyTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared once mapping is done, and setRootTag then attaches this binding
        // to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x1 under the lock, then schedules the pass.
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
     * The layout has no expressions, so the pass only resets the flag.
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
     * Returns false because no observable fields were registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
