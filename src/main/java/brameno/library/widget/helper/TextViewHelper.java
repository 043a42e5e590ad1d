/*
 * Applies the Kantumruy fonts when the application's font type is KH and changes nothing for any
 * other type. setup picks the regular or bold face for one TextView from the style of its current
 * typeface, and init sets the regular face for Toasty toasts. Both read MyApplication.fontType and
 * MyApplication.appContext, so those must be set before either call. Any exception while loading a
 * font is logged, and the view or toast keeps its previous typeface.
 */
package brameno.library.widget.helper;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import es.dmoral.toasty.Toasty;

import brameno.library.R;
import brameno.library.base.MyApplication;
import brameno.library.utils.Log;

public class TextViewHelper {


    public static void setup(TextView textView) {

        switch (MyApplication.fontType) {
            case KH:
                try {
                    Typeface tf = ResourcesCompat.getFont(MyApplication.appContext, R.font.kantumruy_regular);
                    // The current typeface style picks the font: bold gets bold, and every other
                    // style, or no typeface at all, falls back to regular.
                    switch (textView.getTypeface() == null ? Typeface.NORMAL : textView.getTypeface().getStyle()) {
                        default:
                        case Typeface.NORMAL:
                            tf = ResourcesCompat.getFont(MyApplication.appContext, R.font.kantumruy_regular);
                            break;
                        case Typeface.BOLD:
                            tf = ResourcesCompat.getFont(MyApplication.appContext, R.font.kantumruy_bold);
                            break;
                    }
                    textView.setTypeface(tf);
                } catch (Exception e) {
                    Log.logException(e);
                }
                break;
            default:
        }
    }

    public static void init() {
        switch (MyApplication.fontType) {
            case KH:
                try {
                    Typeface toastTypeface = ResourcesCompat.getFont(MyApplication.appContext, R.font.kantumruy_regular);
                    // The typeface goes into Toasty's shared config, and apply() makes it take
                    // effect for toasts shown afterwards.
                    Toasty.Config.getInstance().setToastTypeface(toastTypeface)
                            .apply();
                } catch (Exception e) {
                    Log.logException(e);
                }
                break;
            default:
        }
    }
}
