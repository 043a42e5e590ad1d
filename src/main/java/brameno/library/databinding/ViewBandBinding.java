/*
 * Abstract binding type for this layout; ViewBandBindingImpl supplies the behavior and passes its
 * component, root view and an observed-field count of 0 up to ViewDataBinding.
 */
package brameno.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_band, which exposes no views besides the root.
 */
public abstract class ViewBandBinding extends ViewDataBinding {

    protected ViewBandBinding(Object bindingComponent, View root_, int localFieldCount
    ) {
        super(bindingComponent, root_, localFieldCount);
    }
}
