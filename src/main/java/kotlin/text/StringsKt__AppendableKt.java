/*
 * Writes one element to an Appendable, choosing which append overload to use from the value's
 * type.
 */
package kotlin.text;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Appends one element as joinTo does: through the transform when there is one.
 */
final class StringsKt__AppendableKt {
    private StringsKt__AppendableKt() {
    }

    public static <T> void appendElement(@NotNull Appendable receiver, T value, @Nullable Function1<? super T, ? extends CharSequence> transform) throws IOException {
        if (transform != null) {
            // When a transform is given, its CharSequence is appended whatever type the value has.
            receiver.append(transform.invoke(value));
        } else if (value == null || value instanceof CharSequence) {
            // Null also takes this branch, and append(CharSequence) then writes the four
            // characters null.
            receiver.append((CharSequence) value);
        } else if (value instanceof Character) {
            // A Character is appended as a single char, not as a string.
            receiver.append((Character) value);
        } else {
            // Any other value is appended as its toString.
            receiver.append(String.valueOf(value));
        }
    }
}
