/*
 * Adapter over TextWatcher with empty beforeTextChanged and onTextChanged, which leaves
 * afterTextChanged as the only method a subclass must write.
 */
package brameno.library.listener;

import android.text.TextWatcher;

/**
 * Text watcher whose subclasses only say what happens after the text changed.
 */
public abstract class MyTextWatcherListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
