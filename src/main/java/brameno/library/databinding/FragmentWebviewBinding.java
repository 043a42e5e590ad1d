/*
 * Base binding for a layout with no mapped views besides the root. Its constructor only forwards
 * to ViewDataBinding.
 */
package brameno.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_webview, which exposes no views besides the root.
 */
public abstract class FragmentWebviewBinding extends ViewDataBinding {

    protected FragmentWebviewBinding(Object bindingComponent, View root_, int localFieldCount
    ) {
        super(bindingComponent, root_, localFieldCount);
    }
}
