/*
 * Binding with the same 19-slot layout and behaviour as FragmentEqualizerBindingImpl. The view
 * tree is mapped into slots once, the views go to the base class, and the three view_band bindings
 * are linked as children. It carries no variables, so each pass resets its dirty flag and runs the
 * bands' pending bindings.
 */
package brameno.library.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import brameno.library.R;
import brameno.library.widget.MyTextView;

public class FragmentEqualizerBindingLandImpl extends FragmentEqualizerBinding {

    /**
     * Slot 1 holds three view_band includes, which are bound into slots 2, 3 and 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The value is -1 before the first pass, 1 after invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final ViewBandBinding mboundView2;
    @Nullable
    private final ViewBandBinding mboundView3;
    @Nullable
    private final ViewBandBinding mboundView4;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(
                1,
                new String[]{"view_band", "view_band", "view_band"},
                new int[]{2, 3, 4},
                new int[]{R.layout.view_band, R.layout.view_band,
                        R.layout.view_band});
        // Slots 5 to 18 hold the views with ids; for example, switchEnableEqualizer is slot 5 and
        // reverb_spinner is slot 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchEnableEqualizer, 5);
        sViewsWithIds.put(R.id.audio_fx_layout, 6);
        sViewsWithIds.put(R.id.txtVirtualizerDecrease, 7);
        sViewsWithIds.put(R.id.txtVirtualizerTitle, 8);
        sViewsWithIds.put(R.id.txtVirtualizerIncrease, 9);
        sViewsWithIds.put(R.id.virtualizer_seekbar, 10);
        sViewsWithIds.put(R.id.txtBassBoostDecrease, 11);
        sViewsWithIds.put(R.id.txtBassBoostTitle, 12);
        sViewsWithIds.put(R.id.txtBassBoostIncrease, 13);
        sViewsWithIds.put(R.id.bass_boost_seekbar, 14);
        sViewsWithIds.put(R.id.txtPresetTitle, 15);
        sViewsWithIds.put(R.id.preset_spinner, 16);
        sViewsWithIds.put(R.id.txtReverbTitle, 17);
        sViewsWithIds.put(R.id.reverb_spinner, 18);
    }

    public FragmentEqualizerBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 19-entry array that the private
        // constructor consumes.
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19,
                        sIncludes, sViewsWithIds)
        );
    }

    private FragmentEqualizerBindingLandImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The order must follow the base constructor's parameters; for example, bindings[1], the
        // band container, becomes layoutBands.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (AppCompatSeekBar) bindings[14],
                (LinearLayout) bindings[0], (LinearLayout) bindings[1],
                (AppCompatSpinner) bindings[16], (AppCompatSpinner) bindings[18], (SwitchCompat) bindings[5],
                (MyTextView) bindings[11], (MyTextView) bindings[13], (MyTextView) bindings[12],
                (MyTextView) bindings[15], (MyTextView) bindings[17], (MyTextView) bindings[7],
                (MyTextView) bindings[9], (MyTextView) bindings[8], (AppCompatSeekBar) bindings[10]
        );

        // Removes the tags that mapBindings used to locate the root and the band container.
        this.layoutBandOne.setTag(null);
        this.layoutBands.setTag(null);
        this.mboundView2 = (ViewBandBinding) bindings[2];
        // Each band is linked as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (ViewBandBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (ViewBandBinding) bindings[4];
        setContainedBinding(this.mboundView4);

        // Ties this binding to the root view for later lookup.
        setRootTag(root);
        // Triggers the first binding pass for this binding and all three bands.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Only the child bindings have work to do; this class binds nothing itself.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flag first; any band that is still pending also makes the result
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so none is set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change triggers a rebind.
        return false;
    }
}
