/*
 * A compat button that runs TextViewHelper.setup on itself whichever constructor is used.
 */
package brameno.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import brameno.library.widget.helper.TextViewHelper;

public class MyButton extends AppCompatButton {
    public MyButton(Context context) {
        super(context);
        // Setup runs after super, so the XML attributes and style have already been applied when
        // it runs.
        TextViewHelper.setup(this);
    }

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextViewHelper.setup(this);
    }

    public MyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextViewHelper.setup(this);
    }
}
