/*
 * Tells the user that there is no network connection, either as a long toast or as a dialog, with
 * the same message in both.
 */
package brameno.library.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

public class InternetUtil {

    static final String NO_INTERNET_MESSAGE = "No internet connection. Please check your network and try again.";

    /**
     * Same as showNoInternetMessage, so it shows a toast and not a dialog.
     */
    public static void showNoConnection(Context context) {
        showNoInternetMessage(context);
    }

    public static void showNoInternetMessage(Context context) {
        Toast.makeText(context, NO_INTERNET_MESSAGE, Toast.LENGTH_LONG).show();
    }

    public static void showNoInternetDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(NO_INTERNET_MESSAGE)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
