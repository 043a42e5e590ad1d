package kotlin.collections;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Sorts a list in place, by a comparator or by the natural order.
 */
final class n {
    private n() {
    }

    public static <T> void a(@NotNull List<T> receiver, @NotNull Comparator<? super T> comparator) {
        if (receiver.size() > 1) {
            Collections.sort(receiver, comparator);
        }
    }

    public static <T extends Comparable<? super T>> void b(@NotNull List<T> receiver) {
        if (receiver.size() > 1) {
            Collections.sort(receiver);
        }
    }
}
