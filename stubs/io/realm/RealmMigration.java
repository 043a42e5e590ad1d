package io.realm;

/**
 * Stand-in for Realm's migration (Realm cannot run here).
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
