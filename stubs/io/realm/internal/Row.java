package io.realm.internal;

/**
 * Stand-in for Realm's row type (Realm cannot run here). The in-memory store keeps rows as the
 * proxy objects themselves, so this is only the type that the schema mediator names.
 */
public interface Row {
}
