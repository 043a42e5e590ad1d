/*
 * Binding for the layout_ad_300x250 layout, which exposes its FrameLayout adContainer.
 */
package brameno.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brameno.library.R;

public abstract class LayoutAd300x250Binding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;

    protected LayoutAd300x250Binding(Object bindingComponent, View root_, int localFieldCount,
            FrameLayout adContainer
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.adContainer = adContainer;
    }

    @NonNull
    public static LayoutAd300x250Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAd300x250Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a view group. Without a parent, the root's layout params are not
        // applied.
        return (LayoutAd300x250Binding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_ad_300x250, null, false, bindingComponent
        );
    }
}
