package io.realm;

/**
 * Stand-in for Realm's import flags (Realm cannot run here); the in-memory store takes none.
 */
public enum ImportFlag {
}
