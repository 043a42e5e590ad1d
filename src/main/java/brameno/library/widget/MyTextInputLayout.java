/*
 * TextInputLayout that, when the app font type is KH, sets the Kantumruy regular font as its
 * typeface during construction; any other font type keeps the default typeface.
 */
package brameno.library.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputLayout;

import brameno.library.R;
import brameno.library.base.MyApplication;

public class MyTextInputLayout extends TextInputLayout {
    public MyTextInputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }
    public MyTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }
    private void applyFont(Context context) {
        switch (MyApplication.fontType){
            case KH:
                try {
                    // The font is loaded through MyApplication.appContext.
                    setTypeface(ResourcesCompat.getFont(MyApplication.appContext, R.font.kantumruy_regular));
                }catch (Resources.NotFoundException notFoundException){

                }
                break;
        }
    }
}
