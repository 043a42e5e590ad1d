/*
 * A compat text view that runs TextViewHelper.setup from every constructor and can show HTML
 * markup as styled text.
 */
package brameno.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import brameno.library.utils.HtmlUtil;
import brameno.library.widget.helper.TextViewHelper;

public class MyTextView extends AppCompatTextView {
    public MyTextView(Context context) {
        super(context);
        TextViewHelper.setup(this);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextViewHelper.setup(this);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextViewHelper.setup(this);
    }

    public void setTextHtml(String html) {
        // The markup is turned into spans by HtmlUtil in legacy mode, whereas plain setText with
        // the same string would show the raw tags.
        this.setText(HtmlUtil.toSpanned(html));
    }
}
