/*
 * Formats byte counts, numbers and durations into text with US formatting, so the output never
 * depends on the device locale.
 */
package brameno.library.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ConvertValueUtil {

    /**
     * si: steps of 1000 (kB, MB), else steps of 1024 (KiB, MiB).
     */
    public static String formatBytes(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        // Values below one unit, including negatives, print as whole bytes, such as "512 B".
        if (bytes < unit) {
            return bytes + " B";
        }
        // The exponent picks the unit; with 1536 in binary steps, log(1536)/log(1024) is about
        // 1.06, giving exp 1, "Ki" and "1.5 KiB", and in decimal steps "1.5 kB".
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }

    /**
     * Groups with a comma, so "###,###,###" gives "1,234,567" whatever the device locale.
     */
    public static String formatNumber(String pattern, long number) {
        // The pattern comes from the caller; only the symbols are fixed to US.
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(number);
    }

    /**
     * Milliseconds as m:ss, or h:mm:ss from one hour on.
     */
    public static String formatDuration(long millis) {
        // Partial seconds are dropped; 3725000 ms gives 1 hour, 2 minutes and 5 seconds, shown as
        // "1:02:05", while 65000 ms shows "1:05".
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        seconds = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
