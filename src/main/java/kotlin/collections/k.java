/*
 * Turns any Iterable into a Collection for callers that need size or bulk operations.
 */
package kotlin.collections;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

/**
 * An Iterable as a Collection: itself when it is one, else a copy.
 */
final class k {
    private k() {
    }

    @NotNull
    public static <T> Collection<T> a(@NotNull Iterable<? extends T> receiver) {
        if (receiver instanceof Collection) {
            // A Collection is returned as it is, not copied, so changes made through the result
            // reach the caller's object.
            return (Collection<T>) receiver;
        }
        // Any other Iterable is walked once into a new ArrayList, keeping iteration order.
        ArrayList<T> list = new ArrayList<>();
        for (T element : receiver) {
            list.add(element);
        }
        return list;
    }
}
