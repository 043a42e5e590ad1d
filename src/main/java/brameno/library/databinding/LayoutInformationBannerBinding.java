/*
 * Base binding for a banner with a picture, a title, a message, an action button and a close
 * button. The subclass constructor fills the five final fields once. Both static inflate overloads
 * resolve to inflateInternal with R.layout.layout_information_banner and cast its result to this
 * type.
 */
package brameno.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

import brameno.library.R;

/**
 * Binding for layout_information_banner: picture, title, message, action and close button.
 */
public abstract class LayoutInformationBannerBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnAction;

    /**
     * The close control is an ImageView, not a Button, and nothing here registers a click handler
     * on it.
     */
    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final SimpleDraweeView imgPicture;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtTitle;

    protected LayoutInformationBannerBinding(Object bindingComponent, View root_, int localFieldCount,
            MaterialButton btnAction,
            ImageView btnClose,
            SimpleDraweeView imgPicture,
            TextView txtMessage,
            TextView txtTitle
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.btnAction = btnAction;
        this.btnClose = btnClose;
        this.imgPicture = imgPicture;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    @NonNull
    public static LayoutInformationBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form fills in DataBindingUtil's default component, so callers need
        // not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutInformationBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the caller adds the
        // view itself.
        return (LayoutInformationBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_information_banner,
                root, attachToRoot, bindingComponent
        );
    }
}
