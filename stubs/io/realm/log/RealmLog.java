package io.realm.log;

/**
 * Stand-in for Realm's log settings (Realm cannot run here): the in-memory store logs nothing,
 * so the level is only kept.
 */
public final class RealmLog {
    private static int level;

    public static void setLevel(int level) {
        RealmLog.level = level;
    }
}
