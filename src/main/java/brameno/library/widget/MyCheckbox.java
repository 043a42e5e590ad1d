/*
 * AppCompat checkbox that passes itself to TextViewHelper.setup from each of its three
 * constructors and can show HTML text converted by HtmlUtil into a Spanned.
 */
package brameno.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import brameno.library.utils.HtmlUtil;
import brameno.library.widget.helper.TextViewHelper;

public class MyCheckbox extends AppCompatCheckBox {
    public MyCheckbox(Context context) {
        super(context);
        TextViewHelper.setup(this);
    }

    public MyCheckbox(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        TextViewHelper.setup(this);
    }

    public MyCheckbox(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextViewHelper.setup(this);
    }

    /**
     * support setText HTML
     */
    public void setTextHtml(String html){
        // The converted Spanned replaces any current text and keeps the formatting the HTML
        // yields.
        this.setText(HtmlUtil.toSpanned(html));
    }
}
