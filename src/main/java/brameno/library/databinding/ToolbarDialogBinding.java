/*
 * Abstract binding type for this layout; ToolbarDialogBindingImpl supplies the behavior and passes
 * its component, root view and an observed-field count of 0 up to ViewDataBinding.
 */
package brameno.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for toolbar_dialog, which exposes no views besides the root.
 */
public abstract class ToolbarDialogBinding extends ViewDataBinding {

    protected ToolbarDialogBinding(Object bindingComponent, View root_, int localFieldCount
    ) {
        super(bindingComponent, root_, localFieldCount);
    }
}
