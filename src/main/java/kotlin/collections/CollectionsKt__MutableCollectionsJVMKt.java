/*
 * Helpers for sorting a list in place, behind Kotlin's sortWith and sort.
 */
package kotlin.collections;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Sorts a list in place, by a comparator or by the natural order.
 */
final class CollectionsKt__MutableCollectionsJVMKt {
    private CollectionsKt__MutableCollectionsJVMKt() {
    }

    public static <T> void sortWith(@NotNull List<T> receiver, @NotNull Comparator<? super T> comparator) {
        // Lists of 0 or 1 elements are already in order, so Collections.sort is not called on
        // them; larger lists get its stable sort, so equal elements keep their relative order.
        if (receiver.size() > 1) {
            Collections.sort(receiver, comparator);
        }
    }

    public static <T extends Comparable<? super T>> void sort(@NotNull List<T> receiver) {
        if (receiver.size() > 1) {
            Collections.sort(receiver);
        }
    }
}
