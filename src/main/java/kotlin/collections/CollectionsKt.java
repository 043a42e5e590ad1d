package kotlin.collections;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

/**
 * Facade whose static methods each pass their arguments unchanged to a method of the same name in
 * another class.
 */
public final class CollectionsKt extends r {

    /**
     * The private constructor prevents instances, so only the static methods can be used.
     */
    private CollectionsKt() {
    }

    @NotNull
    public static <T> Collection<T> a(@NotNull Iterable<? extends T> receiver) {
        return k.a(receiver);
    }

    @NotNull
    public static <T> List<T> a(@NotNull T... receiver) {
        return j.a(receiver);
    }

    @NotNull
    public static IntRange a(@NotNull Collection<?> receiver) {
        return j.a(receiver);
    }

    public static <T> void a(@NotNull List<T> receiver, @NotNull Comparator<? super T> comparator) {
        n.a(receiver, comparator);
    }

    @NotNull
    public static <T> Sequence<T> b(@NotNull Iterable<? extends T> receiver) {
        return r.b(receiver);
    }

    public static <T extends Comparable<? super T>> void b(@NotNull List<T> receiver) {
        n.b(receiver);
    }

    public static <T> T d(@NotNull Iterable<? extends T> receiver) {
        return r.d(receiver);
    }
}
