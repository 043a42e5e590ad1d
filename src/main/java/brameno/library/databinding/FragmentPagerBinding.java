/*
 * Base binding for a layout with a pager helper and an included toolbar. Both fields are filled
 * once by the subclass constructor and never reassigned.
 */
package brameno.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import brameno.library.widget.helper.PagerWithInformationBannerViewHelper;

/**
 * Binding for fragment_pager: the included toolbar above the pager with its tabs.
 */
public abstract class FragmentPagerBinding extends ViewDataBinding {

    @NonNull
    public final PagerWithInformationBannerViewHelper pagerLayout;

    /**
     * The included layout is exposed as its own binding rather than as a view, so its views are
     * reached through that binding.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    protected FragmentPagerBinding(Object bindingComponent, View root_, int localFieldCount,
            PagerWithInformationBannerViewHelper pagerLayout,
            ToolbarBinding toolbarLayout
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.pagerLayout = pagerLayout;
        this.toolbarLayout = toolbarLayout;
    }
}
