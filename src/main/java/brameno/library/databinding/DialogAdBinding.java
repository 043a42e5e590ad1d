/*
 * A subclass's constructor passes in the two views. They are kept in final fields, so they never
 * change after binding.
 */
package brameno.library.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_ad: the message and the frame the big banner goes into.
 */
public abstract class DialogAdBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout layoutBanner;

    @NonNull
    public final TextView txtMessage;

    protected DialogAdBinding(Object bindingComponent, View root_, int localFieldCount,
            FrameLayout layoutBanner,
            TextView txtMessage
    ) {
        // bindingComponent, root and localFieldCount go to ViewDataBinding unchanged.
        // localFieldCount is the number of observed fields the binding tracks.
        super(bindingComponent, root_, localFieldCount);
        this.layoutBanner = layoutBanner;
        this.txtMessage = txtMessage;
    }
}
