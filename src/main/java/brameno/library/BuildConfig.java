package brameno.library;

/**
 * Build constants of the library, valued for the debug build (com.jalnorex.karaoke.debug).
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final boolean DEBUG_MODE = true;
}
