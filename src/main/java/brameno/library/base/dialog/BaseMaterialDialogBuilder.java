/*
 * Returns a fresh builder with nothing set, and callers add the title, content and buttons
 * themselves.
 */
package brameno.library.base.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Starts every dialog of the app.
 */
public class BaseMaterialDialogBuilder {

    public static MaterialDialog.Builder create(Context context) {
        return new MaterialDialog.Builder(context);
    }
}
