/*
 * Base binding for a layout mapped only at its root. The constructor passes everything straight to
 * ViewDataBinding.
 */
package brameno.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_fake, which exposes no views besides the root.
 */
public abstract class ItemFakeBinding extends ViewDataBinding {

    protected ItemFakeBinding(Object bindingComponent, View root_, int localFieldCount
    ) {
        super(bindingComponent, root_, localFieldCount);
    }
}
