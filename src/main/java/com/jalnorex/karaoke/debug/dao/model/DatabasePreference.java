/*
 * Holds three import-state values. load reads them from preferences, using false, null and 0 for
 * any that are unset, and save writes all three back together. The setters return this so that
 * changes can be chained before a single save, and nothing is stored until save runs.
 */
package com.jalnorex.karaoke.debug.dao.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * State of the song database import, kept in the preferences "DatabasePreference". The name of
 * the last imported file is the database version that the home data announces.
 */
public class DatabasePreference {
    private boolean imported = false;
    /**
     * getDatabaseVersion returns this value, which stays null until a file name has been saved.
     */
    private String fileName = null;
    private int songId = 0;

    public static DatabasePreference load(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("DatabasePreference", Context.MODE_PRIVATE);
        DatabasePreference databasePreference = new DatabasePreference();
        databasePreference.imported = preferences.getBoolean("imported", false);
        databasePreference.fileName = preferences.getString("fileName", null);
        databasePreference.songId = preferences.getInt("songId", 0);
        return databasePreference;
    }

    public void save(Context context) {
        // All three keys are written on every save. A preference that was loaded, changed and
        // saved keeps its other values, but a new DatabasePreference saved without load resets
        // them to the defaults.
        context.getSharedPreferences("DatabasePreference", Context.MODE_PRIVATE).edit()
                .putBoolean("imported", imported)
                .putString("fileName", fileName)
                .putInt("songId", songId)
                .apply();
    }

    public boolean isImported() {
        return imported;
    }

    public String getDatabaseVersion() {
        return fileName;
    }

    public DatabasePreference setImported(boolean imported) {
        this.imported = imported;
        return this;
    }

    public DatabasePreference setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DatabasePreference setSongId(int songId) {
        this.songId = songId;
        return this;
    }
}
