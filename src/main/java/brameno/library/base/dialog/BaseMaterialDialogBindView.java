/*
 * Abstract dialog base that inflates the subclass's layout, binds it with DataBinding, and wraps
 * it in a MaterialDialog built by the constructor. Subclasses give the layout id and fill the
 * views in initViews. The dialog is built after that, so showDialog and dismissDialog can be
 * called right after construction.
 */
package brameno.library.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.afollestad.materialdialogs.MaterialDialog;

import brameno.library.utils.HtmlUtil;

public abstract class BaseMaterialDialogBindView<B extends ViewDataBinding>
        implements DialogController {

    protected Context context;
    protected B binding;
    protected MaterialDialog.Builder builder;
    protected MaterialDialog dialog;
    private DialogInterface.OnDismissListener dismissListener;

    public BaseMaterialDialogBindView(@NonNull Context context,
            @Nullable String message, boolean wrapInScrollView) {
        setContext(context);

        // Inflated without a parent, so the view is attached only when the builder places it as
        // the custom view.
        View view = LayoutInflater.from(context)
                .inflate(getLayoutId(), null);

        binding = DataBindingUtil.bind(view);

        builder = BaseMaterialDialogBuilder.create(context)
                .customView(view, wrapInScrollView)
                .dismissListener(
                        (dialogInterface) -> {
                            // Reads the field at dismiss time, so it calls whatever listener is
                            // held then and does nothing while the field is null.
                            if (dismissListener != null) {
                                dismissListener.onDismiss(dialogInterface);
                            }
                        });

        // A null or empty message leaves the dialog without a title; otherwise the text is
        // converted from HTML to a Spanned.
        if (!TextUtils.isEmpty(message)) {
            builder.title(HtmlUtil.toSpanned(message));
        }

        // Runs inside this constructor, before subclass field initializers, so subclass fields are
        // still unset. It also runs before builder.build(), so it may still change the builder.
        // binding and context are already set.
        initViews();

        dialog = builder.build();
    }

    /**
     * Layout of the dialog's custom view
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * DataBinding: Bind views here.
     */
    protected abstract void initViews();

    /**
     * Changing the context after construction does not rebuild the dialog, which keeps the context
     * it was built with.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

}
