/*
 * Static facade in which each method passes its arguments unchanged to another helper and returns
 * that helper's result. listOf and getIndices go to CollectionsKt__CollectionsKt, sort and
 * sortWith to CollectionsKt__MutableCollectionsJVMKt, asSequence and first to
 * CollectionsKt___CollectionsKt, and a to k. The private constructor blocks instantiation.
 */
package kotlin.collections;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class CollectionsKt extends CollectionsKt___CollectionsKt {

    private CollectionsKt() {
    }

    @NotNull
    public static <T> Collection<T> a(@NotNull Iterable<? extends T> receiver) {
        return k.a(receiver);
    }

    @NotNull
    public static <T> List<T> listOf(@NotNull T... receiver) {
        return CollectionsKt__CollectionsKt.listOf(receiver);
    }

    @NotNull
    public static IntRange getIndices(@NotNull Collection<?> receiver) {
        return CollectionsKt__CollectionsKt.getIndices(receiver);
    }

    /**
     * sortWith and sort reorder the given list in place and return nothing.
     */
    public static <T> void sortWith(@NotNull List<T> receiver, @NotNull Comparator<? super T> comparator) {
        CollectionsKt__MutableCollectionsJVMKt.sortWith(receiver, comparator);
    }

    @NotNull
    public static <T> Sequence<T> asSequence(@NotNull Iterable<? extends T> receiver) {
        return CollectionsKt___CollectionsKt.asSequence(receiver);
    }

    public static <T extends Comparable<? super T>> void sort(@NotNull List<T> receiver) {
        CollectionsKt__MutableCollectionsJVMKt.sort(receiver);
    }

    public static <T> T first(@NotNull Iterable<? extends T> receiver) {
        return CollectionsKt___CollectionsKt.first(receiver);
    }
}
