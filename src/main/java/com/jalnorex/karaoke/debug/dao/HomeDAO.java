/*
 * Reads and writes one Home object as a JSON string under a single preferences key, so each save
 * replaces the one before.
 */
package com.jalnorex.karaoke.debug.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.jalnorex.karaoke.debug.network.model.Home;

/**
 * Keeps the last home data as JSON in the preferences "HomeDAO". loadHome gives null until a home
 * is saved.
 */
public class HomeDAO {

    public static Home loadHome(Context context) {
        String json = context.getSharedPreferences("HomeDAO", Context.MODE_PRIVATE).getString("home", null);
        // Gson returns null for a null JSON string, which is how the result is null before the
        // first save.
        return new Gson().fromJson(json, Home.class);
    }

    public static void saveHome(Context context, Home home) {
        // apply writes to disk in the background, but a load afterwards in the same process
        // already sees the new value.
        context.getSharedPreferences("HomeDAO", Context.MODE_PRIVATE).edit().putString("home", home.toJson()).apply();
    }
}
