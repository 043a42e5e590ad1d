/*
 * Kotlin collection helpers: a list view of a varargs array, and the range of a collection's
 * indices.
 */
package kotlin.collections;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

/**
 * listOf(vararg) and the indices of a collection.
 */
final class CollectionsKt__CollectionsKt {
    private CollectionsKt__CollectionsKt() {
    }

    @NotNull
    public static <T> List<T> listOf(@NotNull T... receiver) {
        // A non-empty array is wrapped, not copied, so writes to the array show in the list; zero
        // arguments give the shared empty list.
        return receiver.length > 0 ? Arrays.asList(receiver) : Collections.<T>emptyList();
    }

    @NotNull
    public static IntRange getIndices(@NotNull Collection<?> receiver) {
        // Example: size 3 gives 0..2, and an empty collection gives 0..-1, which is an empty
        // range.
        return new IntRange(0, receiver.size() - 1);
    }
}
