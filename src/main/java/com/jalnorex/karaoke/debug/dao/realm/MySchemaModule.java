/*
 * Declares a Realm library module that includes every model class.
 */
package com.jalnorex.karaoke.debug.dao.realm;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class MySchemaModule {
}
