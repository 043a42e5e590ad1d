/*
 * Binds the toolbar layout whose root is an app bar layout. The public constructor maps the root
 * and ten id-tagged views into an eleven-slot array, and the private constructor casts each slot
 * to its superclass field. There is no separate root field, because the root view itself fills
 * appBarLayout. With no variables, invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear a shared dirty flag under the instance lock.
 */
package brameno.library.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import brameno.library.R;
import brameno.library.widget.MyAppBarLayout;
import brameno.library.widget.MyImageView;
import brameno.library.widget.MyTextView;
import brameno.library.widget.MyToolbar;

public class ToolbarBindingImpl extends ToolbarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
         // Slot numbers here decide which array entry each field receives; changing one means
         // changing the matching cast in the private constructor.
         viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.btnBack, 2);
        viewIdMap.put(R.id.btnMenu, 3);
        viewIdMap.put(R.id.layoutTitle, 4);
        viewIdMap.put(R.id.txtTitle, 5);
        viewIdMap.put(R.id.txtSubTitle, 6);
        viewIdMap.put(R.id.btn0, 7);
        viewIdMap.put(R.id.btn1, 8);
        viewIdMap.put(R.id.btn2, 9);
        viewIdMap.put(R.id.btn3, 10);
    }
    private long dirtyFlags = -1L;

    public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyAppBarLayout) bindings[0]
            , (MyImageView) bindings[7]
            , (MyImageView) bindings[8]
            , (MyImageView) bindings[9]
            , (MyImageView) bindings[10]
            , (MyImageView) bindings[2]
            , (MyImageView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (MyToolbar) bindings[1]
            , (MyTextView) bindings[6]
            , (MyTextView) bindings[5]
            );
        // The root's layout tag is only needed during mapping, so it is cleared; setRootTag then
        // records this binding on the root view.
        this.appBarLayout.setTag(null);
        setRootTag(root);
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
