/*
 * Abstract binding type for this layout; LayoutNavigationAd2BindingImpl supplies the behavior and
 * passes its component, root view and an observed-field count of 0 up to ViewDataBinding.
 */
package brameno.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_navigation_ad_2, which exposes no views besides the root.
 */
public abstract class LayoutNavigationAd2Binding extends ViewDataBinding {

    protected LayoutNavigationAd2Binding(Object bindingComponent, View root_, int localFieldCount
    ) {
        super(bindingComponent, root_, localFieldCount);
    }
}
