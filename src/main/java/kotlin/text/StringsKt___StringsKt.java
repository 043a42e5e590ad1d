package kotlin.text;

/**
 * Base of the StringsKt facade; its methods live in p, s and m.
 */
class u {
    u() {
    }
}
