/*
 * A Toolbar with two switches, each of which shows or hides one child button that it looks up by
 * id in the toolbar's own view tree. The buttons come from the layout placed inside the toolbar,
 * not from the constructors.
 */
package brameno.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import brameno.library.R;

public class MyToolbar extends Toolbar {
    public MyToolbar(Context context) {
        super(context);
    }

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows or hides the toolbar's back button.
     */
    public void setBackEnabled(boolean enabled) {
        View btnBack = findViewById(R.id.btnBack);
        // A layout without this button is left as it is, and the call does not fail.
        if (btnBack != null) {
            // GONE rather than INVISIBLE, so the hidden button gives its space to the other
            // children.
            btnBack.setVisibility(enabled ? VISIBLE : GONE);
        }
    }

    /**
     * Shows or hides the toolbar's search button.
     */
    public void setSearchEnabled(boolean enabled) {
        View btnSearch = findViewById(R.id.btn0);
        // Same lookup and null check as the back button, so a layout without btn0 is left
        // unchanged.
        if (btnSearch != null) {
            btnSearch.setVisibility(enabled ? VISIBLE : GONE);
        }
    }
}
