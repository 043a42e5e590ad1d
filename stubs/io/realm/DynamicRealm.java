package io.realm;

/**
 * Stand-in for Realm's dynamic Realm (Realm cannot run here), handed to a migration.
 */
public class DynamicRealm extends BaseRealm {
    DynamicRealm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }
}
