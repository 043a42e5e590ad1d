/*
 * Checks a color string and falls back to a default when Android cannot parse it.
 */
package brameno.library.utils;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorUtils {

    /**
     * Returns color when Color.parseColor accepts it, else defaultColor.
     */
    public static String getColorOrDefault(String color, String defaultColor) {
        // Null or empty input returns the default without trying to parse.
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            // Parsed only to validate; "#FF0000" or "red" is returned unchanged, while "#12"
            // throws and gives the default. The default itself is not checked.
            Color.parseColor(color);
            return color;
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
