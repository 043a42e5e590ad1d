package io.realm;

/**
 * Stand-in for Realm's string matching mode (Realm cannot run here).
 */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
