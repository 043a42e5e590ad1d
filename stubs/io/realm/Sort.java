package io.realm;

/**
 * Stand-in for Realm's sort order (Realm cannot run here).
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
