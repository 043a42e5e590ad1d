package kotlin.text;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Facade that forwards each static method to p, s or m, keeping the arguments in order.
 */
public final class StringsKt extends u {

    private StringsKt() {
    }

    /**
     * Every overload passes the trailing int and Object arguments through unchanged along with the
     * rest.
     */
    public static int a(CharSequence charSequence, char c, int fromIndex, boolean ignoreCase, int i, Object object) {
        return s.a(charSequence, c, fromIndex, ignoreCase, i, object);
    }

    @NotNull
    public static String a(@NotNull String receiver, @NotNull String oldValue, @NotNull String newValue, boolean ignoreCase) {
        return p.a(receiver, oldValue, newValue, ignoreCase);
    }

    public static <T> void a(@NotNull Appendable receiver, T value, @Nullable Function1<? super T, ? extends CharSequence> transform) throws IOException {
        m.a(receiver, value, transform);
    }

    public static boolean a(String str, String prefix, boolean ignoreCase, int i, Object object) {
        return p.a(str, prefix, ignoreCase, i, object);
    }

    public static int b(CharSequence charSequence, char c, int fromIndex, boolean ignoreCase, int i, Object object) {
        return s.b(charSequence, c, fromIndex, ignoreCase, i, object);
    }

    public static boolean b(String str, String suffix, boolean ignoreCase, int i, Object object) {
        return p.b(str, suffix, ignoreCase, i, object);
    }
}
