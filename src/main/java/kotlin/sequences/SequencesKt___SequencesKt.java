/*
 * Kotlin sequence helpers. joinToString builds one string by walking the sequence once. map
 * returns a lazy sequence that applies the transform only as elements are pulled, and nothing is
 * computed until someone iterates.
 */
package kotlin.sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the SequencesKt facade: joinToString with Kotlin's default arguments (mask bits 1, 2, 4,
 * 8, 16 and 32 leave separator ", ", prefix "", postfix "", limit -1, truncated "..." and no
 * transform), and map.
 */
class SequencesKt___SequencesKt {
    SequencesKt___SequencesKt() {
    }

    /**
     * Each set mask bit replaces the matching argument with its default. Example: mask 62 keeps
     * only the separator the caller passed.
     */
    @NotNull
    public static String joinToString$default(Sequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object object) {
        if ((mask & 1) != 0) separator = ", ";
        if ((mask & 2) != 0) prefix = "";
        if ((mask & 4) != 0) postfix = "";
        if ((mask & 8) != 0) limit = -1;
        if ((mask & 16) != 0) truncated = "...";
        if ((mask & 32) != 0) transform = null;
        // The prefix and postfix are always written, so an empty sequence gives just the two of
        // them.
        StringBuilder result = new StringBuilder(prefix);
        int count = 0;
        for (Iterator iterator = sequence.iterator(); iterator.hasNext(); ) {
            Object element = iterator.next();
            // The separator goes before every element after the first, and also before the
            // truncation marker.
            if (++count > 1) {
                result.append(separator);
            }
            // Example: limit 2 over a, b, c, d with the defaults gives "a, b, ...", and the loop
            // stops without reading further elements.
            if (limit >= 0 && count > limit) {
                result.append(truncated);
                break;
            }
            // Without a transform, String.valueOf turns a null element into the text null.
            result.append(transform != null ? (CharSequence) transform.invoke(element) : String.valueOf(element));
        }
        return result.append(postfix).toString();
    }

    @NotNull
    public static <T, R> Sequence<R> map(@NotNull final Sequence<? extends T> receiver, @NotNull final Function1<? super T, ? extends R> transform) {
        return new Sequence<R>() {
            @Override
            public Iterator<R> iterator() {
                // Every iteration of the mapped sequence starts a new source iterator, and nothing
                // is cached, so the transform runs again for each element pulled.
                final Iterator<? extends T> source = receiver.iterator();
                return new Iterator<R>() {
                    @Override
                    public boolean hasNext() {
                        return source.hasNext();
                    }

                    @Override
                    public R next() {
                        return transform.invoke(source.next());
                    }
                };
            }
        };
    }
}
