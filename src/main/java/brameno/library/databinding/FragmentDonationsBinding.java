/*
 * Base binding for a layout that exposes only its root view, so the constructor just forwards its
 * arguments to ViewDataBinding.
 */
package brameno.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_donations, which exposes no views besides the root.
 */
public abstract class FragmentDonationsBinding extends ViewDataBinding {

    protected FragmentDonationsBinding(Object bindingComponent, View root_, int localFieldCount
    ) {
        super(bindingComponent, root_, localFieldCount);
    }
}
