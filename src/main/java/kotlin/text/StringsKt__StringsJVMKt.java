/*
 * Replaces text within strings and checks for prefixes and suffixes, with optional
 * case-insensitive matching.
 */
package kotlin.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * replace, startsWith and endsWith of strings; in the last two, bit 2 of the mask leaves ignoreCase
 * at its default, false.
 */
final class StringsKt__StringsJVMKt {
    private StringsKt__StringsJVMKt() {
    }

    @NotNull
    public static String replace(@NotNull String receiver, @NotNull String oldValue, @NotNull String newValue, boolean ignoreCase) {
        if (!ignoreCase) {
            // Case-sensitive replacement uses String.replace, which replaces every literal
            // occurrence.
            return receiver.replace(oldValue, newValue);
        }
        // quote makes oldValue match literally, and quoteReplacement keeps $ and backslash in
        // newValue literal; UNICODE_CASE extends case-insensitive matching beyond ASCII.
        return Pattern.compile(Pattern.quote(oldValue), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE)
                .matcher(receiver).replaceAll(Matcher.quoteReplacement(newValue));
    }

    public static boolean startsWith$default(String str, String prefix, boolean ignoreCase, int mask, Object object) {
        // Example: with mask 2 the check is case-sensitive even if ignoreCase is true.
        boolean ignore = (mask & 2) == 0 && ignoreCase;
        return str.regionMatches(ignore, 0, prefix, 0, prefix.length());
    }

    public static boolean endsWith$default(String str, String suffix, boolean ignoreCase, int mask, Object object) {
        boolean ignore = (mask & 2) == 0 && ignoreCase;
        // A suffix longer than the string gives a negative offset, for which regionMatches returns
        // false.
        return str.regionMatches(ignore, str.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
