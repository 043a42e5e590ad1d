/*
 * Span that draws its text range in a given typeface and color, applying the typeface to both the
 * draw and measure paints so measured widths match the drawn glyphs.
 */
package brameno.library.widget;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypeFaceSpan extends TypefaceSpan {
    private Typeface typeface;
    private int color;

    protected CustomTypeFaceSpan() {
        super((String) null);
    }

    public CustomTypeFaceSpan(Typeface typeface, int color) {
        this();
        this.typeface = typeface;
        this.color = color;
    }

    @Override
    public int getSpanTypeId() {
        return super.getSpanTypeId();
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();

        // Emulate styles the new typeface lacks but the old one had
        int fake = oldStyle & ~tf.getStyle();
        // E.g. an old BOLD_ITALIC (3) style over a NORMAL (0) typeface gives fake 3, setting both
        // fake bold and the -0.25 skew.
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(final TextPaint ds) {
        // Color applies only when drawing; measuring needs just the typeface.
        ds.setColor(color);
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }
}
