/*
 * Both methods use the same preferences file and key. Gson converts between a TargetMessage and
 * the stored JSON string.
 */
package brameno.library.dao;

import android.content.Context;

import com.google.gson.Gson;

import brameno.library.network.model.TargetMessage;

/**
 * Keeps the server's target message as JSON in the preferences "TargetMessageDAO".
 * getTargetMessage gives null until one is saved.
 */
public class TargetMessageDAO {

    public static TargetMessage getTargetMessage(Context context) {
        String json = context.getSharedPreferences("TargetMessageDAO", Context.MODE_PRIVATE).getString("targetMessage", null);
        // fromJson with a null string gives null, which is how a missing entry becomes null.
        return new Gson().fromJson(json, TargetMessage.class);
    }

    public static void saveTargetMessage(Context context, TargetMessage targetMessage) {
        // apply writes in the background, but a read right after still sees the new value.
        context.getSharedPreferences("TargetMessageDAO", Context.MODE_PRIVATE).edit().putString("targetMessage", new Gson().toJson(targetMessage)).apply();
    }
}
