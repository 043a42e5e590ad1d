package kotlin.text;

/**
 * Implements MatchResult by holding a java.util.regex.MatchResult in its field.
 */
final class h implements MatchResult {
    private java.util.regex.MatchResult a;

    /**
     * Static accessor that returns the java.util.regex result held by the given instance.
     */
    public static final java.util.regex.MatchResult a(h result) {
        return result.a;
    }
}
