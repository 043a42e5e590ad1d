package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Fabric (io.fabric.sdk.android): keeps the kits given to with(), which then work
 * locally (to the Android log); nothing is sent anywhere.
 */
public class Fabric {
    private static final List<Kit> kits = new ArrayList<>();

    public static synchronized void with(Context context, Kit... given) {
        for (Kit kit : given) {
            // A later kit replaces one of its class; Fabric itself ignores with() once
            // initialised.
            kits.removeIf(k -> k.getClass() == kit.getClass());
            kits.add(kit);
        }
    }

    public static synchronized <T extends Kit> T getKit(Class<T> type) {
        for (Kit kit : kits) {
            if (type.isInstance(kit)) return type.cast(kit);
        }
        return null;
    }
}
