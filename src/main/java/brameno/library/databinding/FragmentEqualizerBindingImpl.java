/*
 * Concrete binding for the equalizer layout. It maps the inflated view tree into a 19-slot array
 * once, hands the views to the base class, and links three included view_band bindings. It has no
 * variables or expressions of its own, so a binding pass only clears its dirty flag and forwards
 * execution, pending checks and invalidation to the three band bindings.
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

public class FragmentEqualizerBindingImpl extends FragmentEqualizerBinding {

    /**
     * Declares that the view in slot 1 contains three view_band includes, whose bindings go to
     * slots 2, 3 and 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending before the first pass.
     * invalidateAll sets it to 1 and executeBindings clears it to 0.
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
        // Ids map to slots 5 through 18. With slot 0 the root, slot 1 the band container and slots
        // 2 to 4 the includes, this fills all 19 slots, indices 0 to 18.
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

    public FragmentEqualizerBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19,
                        sIncludes, sViewsWithIds)
        );
    }

    private FragmentEqualizerBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. Each cast picks the
        // slot mapped above; for example, bindings[14] is bass_boost_seekbar and bindings[0] is
        // the root LinearLayout.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (AppCompatSeekBar) bindings[14],
                (LinearLayout) bindings[0], (LinearLayout) bindings[1],
                (AppCompatSpinner) bindings[16], (AppCompatSpinner) bindings[18], (SwitchCompat) bindings[5],
                (MyTextView) bindings[11], (MyTextView) bindings[13], (MyTextView) bindings[12],
                (MyTextView) bindings[15], (MyTextView) bindings[17], (MyTextView) bindings[7],
                (MyTextView) bindings[9], (MyTextView) bindings[8], (AppCompatSeekBar) bindings[10]
        );

        // Clears the tags through which mapBindings found these two views.
        this.layoutBandOne.setTag(null);
        this.layoutBands.setTag(null);
        this.mboundView2 = (ViewBandBinding) bindings[2];
        // Registers the band binding as contained in this one, so its rebind requests are sent
        // through this binding.
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (ViewBandBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (ViewBandBinding) bindings[4];
        setContainedBinding(this.mboundView4);

        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks this binding and the bands dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flag is reset under the lock first, so an invalidate that arrives after this point
        // is kept for the next pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true at the first dirty source found: its own flag, then bands 2, 3 and 4 in
            // that order.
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
        // The bands are invalidated before the rebind request, so the scheduled pass covers them.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so none is set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification does not cause a rebind.
        return false;
    }
}
