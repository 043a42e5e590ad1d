package io.realm.internal;

import io.realm.RealmModel;

/**
 * Stand-in for Realm's proxy marker (Realm cannot run here): the objects stored in a Realm are
 * instances of the model's proxy class, which implements this.
 */
public interface RealmObjectProxy {

    /** Entry of the cache that detached copies share. */
    class CacheData<E extends RealmModel> {
    }
}
