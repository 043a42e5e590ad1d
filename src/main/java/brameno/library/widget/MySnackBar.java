/*
 * Starts a Snacky builder bound to the given view and, when the app font type is KH, sets the
 * Kantumruy regular font on its text; callers finish and show it.
 */
package brameno.library.widget;

import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import de.mateware.snacky.Snacky;

import brameno.library.R;
import brameno.library.base.MyApplication;

public class MySnackBar {
    public static Snacky.Builder create(View coordinatorLayout){
        Snacky.Builder builder = Snacky.builder();
        builder.setView(coordinatorLayout);
        switch (MyApplication.fontType){
            case KH:
                try {
                    Typeface typeface = ResourcesCompat.getFont(MyApplication.appContext, R.font.kantumruy_regular);
                    builder.setTextTypeface(typeface);
                }catch (Exception ignored){
                }
                break;
        }
        return builder;
    }
}
