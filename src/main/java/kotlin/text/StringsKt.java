/*
 * Each $default variant takes an extra int and Object after its regular parameters and passes them
 * on untouched. The remaining methods, replace and appendElement, forward their plain parameters.
 */
package kotlin.text;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Facade that forwards each static method to StringsKt__StringsJVMKt, StringsKt__StringsKt or
 * StringsKt__AppendableKt, keeping the arguments in order.
 */
public final class StringsKt extends StringsKt___StringsKt {

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private StringsKt() {
    }

    public static int indexOf$default(CharSequence charSequence, char c, int fromIndex, boolean ignoreCase, int i, Object object) {
        return StringsKt__StringsKt.indexOf$default(charSequence, c, fromIndex, ignoreCase, i, object);
    }

    @NotNull
    public static String replace(@NotNull String receiver, @NotNull String oldValue, @NotNull String newValue, boolean ignoreCase) {
        // For example, replace("a-b-c", "-", "+", false) gives "a+b+c", since every occurrence is
        // replaced.
        return StringsKt__StringsJVMKt.replace(receiver, oldValue, newValue, ignoreCase);
    }

    /**
     * Declares IOException because writing to an Appendable can throw it.
     */
    public static <T> void appendElement(@NotNull Appendable receiver, T value, @Nullable Function1<? super T, ? extends CharSequence> transform) throws IOException {
        StringsKt__AppendableKt.appendElement(receiver, value, transform);
    }

    public static boolean startsWith$default(String str, String prefix, boolean ignoreCase, int i, Object object) {
        return StringsKt__StringsJVMKt.startsWith$default(str, prefix, ignoreCase, i, object);
    }

    public static int lastIndexOf$default(CharSequence charSequence, char c, int fromIndex, boolean ignoreCase, int i, Object object) {
        return StringsKt__StringsKt.lastIndexOf$default(charSequence, c, fromIndex, ignoreCase, i, object);
    }

    public static boolean endsWith$default(String str, String suffix, boolean ignoreCase, int i, Object object) {
        return StringsKt__StringsJVMKt.endsWith$default(str, suffix, ignoreCase, i, object);
    }
}
