package kotlin.sequences;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Facade that passes every argument unchanged to the method of the same name in
 * SequencesKt___SequencesKt, which it also extends.
 */
public final class SequencesKt extends SequencesKt___SequencesKt {

    private SequencesKt() {
    }

    @NotNull
    public static String joinToString$default(Sequence sequence, CharSequence charSequence, CharSequence separator, CharSequence otherText, int i, CharSequence moreText, Function1 transform, int flags, Object object) {
        return SequencesKt___SequencesKt.joinToString$default(sequence, charSequence, separator, otherText, i, moreText, transform, flags, object);
    }

    @NotNull
    public static <T, R> Sequence<R> map(@NotNull Sequence<? extends T> receiver, @NotNull Function1<? super T, ? extends R> transform) {
        return SequencesKt___SequencesKt.map(receiver, transform);
    }
}
