/*
 * A MaterialButton that passes itself to TextViewHelper.setup at the end of every constructor,
 * after the superclass has applied the XML attributes and style, like the other text widgets here.
 */
package brameno.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import brameno.library.widget.helper.TextViewHelper;

public class MyMaterialButton extends MaterialButton {
    public MyMaterialButton(Context context) {
        super(context);
        TextViewHelper.setup(this);
    }

    public MyMaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextViewHelper.setup(this);
    }

    public MyMaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextViewHelper.setup(this);
    }
}
