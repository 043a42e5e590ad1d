/*
 * SwitchCompat that passes itself to TextViewHelper.setup from each of its three constructors, so
 * views built in code or inflated from XML get the same setup.
 */
package brameno.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import brameno.library.utils.HtmlUtil;
import brameno.library.widget.helper.TextViewHelper;

public class MySwitchCompat extends SwitchCompat {
    public MySwitchCompat(Context context) {
        super(context);
        TextViewHelper.setup(this);
    }

    public MySwitchCompat(final Context ctx, final AttributeSet attrs) {
        super(ctx, attrs);
        TextViewHelper.setup(this);
    }

    public MySwitchCompat(final Context ctx, final AttributeSet attrs, final int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        TextViewHelper.setup(this);
    }

    /**
     * Sets text converted from HTML by HtmlUtil into a Spanned.
     */
    public void setTextHtml(String html){
        this.setText(HtmlUtil.toSpanned(html));
    }
}
