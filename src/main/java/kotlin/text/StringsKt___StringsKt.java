/*
 * An empty package-private class with a package-private constructor and no other members.
 */
package kotlin.text;

/**
 * Base of the StringsKt facade; its methods live in StringsKt__StringsJVMKt, StringsKt__StringsKt
 * and StringsKt__AppendableKt.
 */
class StringsKt___StringsKt {
    StringsKt___StringsKt() {
    }
}
