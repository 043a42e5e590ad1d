/*
 * Binds the player overlay: a FrameLayout root with seven views found by id. The public
 * constructor maps the inflated tree into eight slots. The private one casts slots 1 to 7 into the
 * superclass fields, keeps slot 0 as rootLayout, stores this binding on the root and marks it
 * dirty. Nothing is bound by expression, so the rebind pass just clears mDirtyFlags and the views
 * are driven only through the exposed fields.
 */
package brameno.library.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import brameno.library.R;

public class LayoutExoplayerBindingImpl extends LayoutExoplayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brightnessImageView, 1);
        sViewsWithIds.put(R.id.brightnessLayout, 2);
        sViewsWithIds.put(R.id.brightnessProgressBar, 3);
        sViewsWithIds.put(R.id.controlsLayout, 4);
        sViewsWithIds.put(R.id.volumeImageView, 5);
        sViewsWithIds.put(R.id.volumeLayout, 6);
        // The slots follow the superclass parameter order; for example, volumeLayout at 6 becomes
        // the sixth cast argument, as a LinearLayout. If a slot and its cast type disagree, a
        // ClassCastException is thrown when the binding is built.
        sViewsWithIds.put(R.id.volumeProgressBar, 7);
    }

    @NonNull
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LayoutExoplayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutExoplayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ProgressBar) bindings[3]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (ProgressBar) bindings[7]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The plain tag was only the marker mapBindings used to find the root, so it is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
