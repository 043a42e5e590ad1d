/*
 * Base binding for a list item with an icon, a title, a description and an action button, plus the
 * static entry points that inflate it. Both inflate overloads end in inflateInternal with
 * R.layout.item_new_app and cast the result, so the layout's binding must be this type or a
 * subclass of it.
 */
package brameno.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import brameno.library.R;

/**
 * Binding for item_new_app: one promoted app with its icon, texts and install or open button.
 */
public abstract class ItemNewAppBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAction;

    @NonNull
    public final SimpleDraweeView imgIcon;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtTitle;

    protected ItemNewAppBinding(Object bindingComponent, View root_, int localFieldCount,
            Button btnAction,
            SimpleDraweeView imgIcon,
            TextView txtDescription,
            TextView txtTitle
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.btnAction = btnAction;
        this.imgIcon = imgIcon;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
    }

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    @NonNull
    public static ItemNewAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component, which
        // is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root. When root is null, the
        // item gets no layout params from a parent.
        return (ItemNewAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_app,
                root, attachToRoot, bindingComponent
        );
    }
}
