package io.realm;

/**
 * Stand-in for Realm's model base class (Realm cannot run here).
 */
public abstract class RealmObject implements RealmModel {
}
