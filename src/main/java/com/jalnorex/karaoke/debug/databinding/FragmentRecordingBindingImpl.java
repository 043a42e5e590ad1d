/*
 * Builds FragmentRecordingBinding from a ConstraintLayout root that includes the toolbar and holds
 * seven views located by ID. After mapBindings fills nine slots, the private constructor casts
 * them into the base fields. Pending state combines this binding's flag with the toolbar's. A bind
 * pass resets the flag and binds the toolbar, while the player, timer, volume, recorder and ad
 * views are left as they are.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnorex.karaoke.debug.R;

public class FragmentRecordingBindingImpl extends FragmentRecordingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdSparseArray;
    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The toolbar include is attached under slot 0, the root, and occupies slot 1.
        includedLayouts.setIncludes(0, new String[]{"toolbar"},
            new int[]{1},
            new int[]{R.layout.toolbar});
        viewIdSparseArray = new android.util.SparseIntArray();
        // Seven ID lookups fill slots 2 to 8. With the root and the toolbar, that matches the 9
        // passed to mapBindings.
        viewIdSparseArray.put(R.id.layoutAd, 2);
        viewIdSparseArray.put(R.id.playerVolumeView, 3);
        viewIdSparseArray.put(R.id.videoView, 4);
        viewIdSparseArray.put(R.id.imgLauncherLogo, 5);
        viewIdSparseArray.put(R.id.layoutController, 6);
        viewIdSparseArray.put(R.id.playerTimerView, 7);
        viewIdSparseArray.put(R.id.recorderView, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public FragmentRecordingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdSparseArray));
    }
    private FragmentRecordingBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The local field count is 1. Slots follow the base parameter order, from slot 5
        // (R.id.imgLauncherLogo) first to slot 4 (R.id.videoView) last.
        super(bindingComponent, root, 1
            , (com.jalnorex.karaoke.debug.ui.fragments.view.WaterMarkView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (brameno.library.widget.exoplayer.ExoPlayerView) bindings[6]
            , (brameno.library.databinding.ToolbarBinding) bindings[1]
            , (com.jalnorex.karaoke.debug.ui.fragments.view.PlayerTimerView) bindings[7]
            , (com.jalnorex.karaoke.debug.ui.fragments.view.PlayerVolumeView) bindings[3]
            , (com.jalnorex.karaoke.debug.ui.fragments.view.RecorderView) bindings[8]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's mapping tag, and setRootTag then records this binding on the root.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single local field owns bit 0x1, so the full-rebind bit is 0x2.
                mDirtyFlags = 0x2L;
        }
        // A full invalidate also marks the included toolbar for rebinding.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar having work is enough to make this binding report pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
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
        // Returns false, so no observed change ever requests a rebind.
        return false;
    }
}
