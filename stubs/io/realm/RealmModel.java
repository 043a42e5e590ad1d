package io.realm;

/**
 * Stand-in for Realm's model marker (Realm cannot run here).
 */
public interface RealmModel {
}
