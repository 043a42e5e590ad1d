/*
 * Binds the search-bar layout: a text input layout with its edit text and a clear button under a
 * FrameLayout root. Construction maps the tagged views into a four-slot array and passes slots 1
 * to 3 to the superclass. With no variables, each binding pass only resets the dirty flag that
 * invalidateAll, hasPendingBindings and executeBindings share under the instance lock.
 */
package brameno.library.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import brameno.library.R;
import brameno.library.widget.MyImageView;

public class RealmSearchBarBindingImpl extends RealmSearchBarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
         viewIdMap.put(R.id.layoutSearchBar, 1);
        viewIdMap.put(R.id.searchBar, 2);
        viewIdMap.put(R.id.btnClear, 3);
    }
    /**
     * -1 means all dirty until invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public RealmSearchBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private RealmSearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow viewIdMap: btnClear is put at 3, so bindings[3] becomes btnClear although
        // it is the first view argument.
        super(bindingComponent, root, 0
            , (MyImageView) bindings[3]
            , (TextInputLayout) bindings[1]
            , (TextInputEditText) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
