/*
 * Shows a web page inside an alert dialog under a title with a single OK button. show() stores the
 * title and URL in the fragment's arguments, and onCreateDialog() reads them back to build a
 * WebView and the dialog. Because the values live in the arguments, a recreated fragment rebuilds
 * the same dialog and loads the page again.
 */
package brameno.library.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog showing a web page under a title.
 */
public class WebViewDialogFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_URL = "url";

    /**
     * The tag is the class name, so the dialog can be found again through the fragment manager.
     */
    public static void show(FragmentManager fragmentManager, String title, String url) {
        WebViewDialogFragment fragment = new WebViewDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        fragment.show(fragmentManager, WebViewDialogFragment.class.getName());
    }

    /**
     * Another name for show(), with the same behaviour.
     */
    public static void showDialog(FragmentManager fragmentManager, String title, String url) {
        show(fragmentManager, title, url);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        // Links open inside the dialog rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // The page starts loading before the dialog is shown; a new WebView is made each time the
        // dialog is created.
        webView.loadUrl(requireArguments().getString(ARG_URL));
        // The OK button has no listener, so pressing it only dismisses the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(ARG_TITLE))
                .setView(webView)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
