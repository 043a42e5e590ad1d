/*
 * Kotlin Iterable helpers: a lazy sequence view of an Iterable and its first element.
 */
package kotlin.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the CollectionsKt facade: asSequence and first of an Iterable.
 */
class CollectionsKt___CollectionsKt {
    CollectionsKt___CollectionsKt() {
    }

    @NotNull
    public static <T> Sequence<T> asSequence(@NotNull final Iterable<? extends T> receiver) {
        // The sequence asks the Iterable for a new iterator each time it is iterated, so it can be
        // walked again and reflects the contents at that moment.
        return new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                return (Iterator<T>) receiver.iterator();
            }
        };
    }

    public static <T> T first(@NotNull Iterable<? extends T> receiver) {
        Iterator<? extends T> iterator = receiver.iterator();
        // An empty Iterable throws instead of returning null, while a null first element is
        // returned as it is.
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }
}
