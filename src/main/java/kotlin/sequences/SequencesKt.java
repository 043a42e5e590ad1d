package kotlin.sequences;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Facade that passes every argument unchanged to the method of the same name in j, which it also
 * extends.
 */
public final class SequencesKt extends j {

    private SequencesKt() {
    }

    @NotNull
    public static String a(Sequence sequence, CharSequence charSequence, CharSequence separator, CharSequence otherText, int i, CharSequence moreText, Function1 transform, int flags, Object object) {
        return j.a(sequence, charSequence, separator, otherText, i, moreText, transform, flags, object);
    }

    @NotNull
    public static <T, R> Sequence<R> c(@NotNull Sequence<? extends T> receiver, @NotNull Function1<? super T, ? extends R> transform) {
        return j.c(receiver, transform);
    }
}
