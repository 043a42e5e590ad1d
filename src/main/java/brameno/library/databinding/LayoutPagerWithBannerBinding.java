/*
 * Abstract binding type for this layout; LayoutPagerWithBannerBindingImpl supplies the behavior
 * and passes its component, root view and an observed-field count of 0 up to ViewDataBinding.
 */
package brameno.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_pager_with_banner, which exposes no views besides the root.
 */
public abstract class LayoutPagerWithBannerBinding extends ViewDataBinding {

    protected LayoutPagerWithBannerBinding(Object bindingComponent, View root_, int localFieldCount
    ) {
        super(bindingComponent, root_, localFieldCount);
    }
}
