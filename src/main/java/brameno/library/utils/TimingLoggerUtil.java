/*
 * Creates a TimingLogger for timing sections of code under a caller's label.
 */
package brameno.library.utils;

import android.util.TimingLogger;

public class TimingLoggerUtil {

    /**
     * Logs under the tag "MyApp", as Log does; TimingLogger writes only when that tag is loggable
     * at VERBOSE.
     */
    public static TimingLogger create(String label) {
        // Callers mark steps with addSplit and print them with dumpToLog.
        return new TimingLogger("MyApp", label);
    }
}
