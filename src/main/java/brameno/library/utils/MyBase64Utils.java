/*
 * Converts text to and from Base64, always through UTF-8 bytes.
 */
package brameno.library.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of UTF-8 text, on one line.
 */
public class MyBase64Utils {
    public static String encode(String text) {
        // NO_WRAP leaves out line breaks. Example: 2 bytes encode to 4 characters, including
        // padding.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String base64) {
        // DEFAULT decoding also accepts wrapped input.
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
