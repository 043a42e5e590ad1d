/*
 * Abstract binding type for this layout; LayoutNavigationAd4BindingImpl supplies the behavior and
 * passes its component, root view and an observed-field count of 0 up to ViewDataBinding.
 */
package brameno.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_navigation_ad_4, which exposes no views besides the root.
 */
public abstract class LayoutNavigationAd4Binding extends ViewDataBinding {

    protected LayoutNavigationAd4Binding(Object bindingComponent, View root_, int localFieldCount
    ) {
        super(bindingComponent, root_, localFieldCount);
    }
}
