/*
 * Holds no members; the private constructor stops instances from being made outside the class.
 */
package ralnolia;

public final class Ralnolia {
    private Ralnolia() {
    }
}
