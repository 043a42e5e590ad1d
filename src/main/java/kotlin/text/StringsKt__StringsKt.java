/*
 * Searches a CharSequence for a char, forwards or backwards, and both directions share one
 * comparison helper for the optional case-insensitive match.
 */
package kotlin.text;

/**
 * indexOf and lastIndexOf of a char, with Kotlin's default arguments: bit 2 of the mask leaves the
 * start index at its default, bit 4 leaves ignoreCase false.
 */
final class StringsKt__StringsKt {
    private StringsKt__StringsKt() {
    }

    public static int indexOf$default(CharSequence charSequence, char c, int fromIndex, boolean ignoreCase, int mask, Object object) {
        // A negative fromIndex is raised to 0, and a start past the end skips the loop and gives
        // -1.
        int start = (mask & 2) != 0 ? 0 : Math.max(fromIndex, 0);
        boolean ignore = (mask & 4) == 0 && ignoreCase;
        for (int i = start; i < charSequence.length(); i++) {
            if (same(charSequence.charAt(i), c, ignore)) {
                return i;
            }
        }
        return -1;
    }

    public static int lastIndexOf$default(CharSequence charSequence, char c, int fromIndex, boolean ignoreCase, int mask, Object object) {
        int last = charSequence.length() - 1;
        // A fromIndex past the end is lowered to the last index, and a negative one skips the
        // loop. Example: 'a' in "abca" with the default start gives 3.
        int start = (mask & 2) != 0 ? last : Math.min(fromIndex, last);
        boolean ignore = (mask & 4) == 0 && ignoreCase;
        for (int i = start; i >= 0; i--) {
            if (same(charSequence.charAt(i), c, ignore)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean same(char a, char b, boolean ignoreCase) {
        // Upper and lower case are both compared because some characters match in only one of the
        // two; when ignoreCase is false, only exact equality counts.
        return a == b || ignoreCase && (Character.toUpperCase(a) == Character.toUpperCase(b)
                || Character.toLowerCase(a) == Character.toLowerCase(b));
    }
}
