/*
 * Realm migration that logs the old and new schema versions and steps the old version up through 0
 * and 1 without changing the schema.
 */
package com.jalnorex.karaoke.debug.dao.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import brameno.library.utils.Log;

public class MyMigration implements RealmMigration {

    public static long schemaVersion = 1;

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        Log.info("oldVersion : " + oldVersion);
        Log.info("newVersion : " + newVersion);
        RealmSchema schema = realm.getSchema();
        if (oldVersion == 0)
            oldVersion++;
        if (oldVersion == 1)
            oldVersion++;
    }
}
