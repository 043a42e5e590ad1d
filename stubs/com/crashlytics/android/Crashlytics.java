package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

/**
 * Stand-in for Crashlytics: logged exceptions go to the Android log instead of a server, unless
 * the kit registered with Fabric has its core disabled.
 */
public class Crashlytics extends Kit {
    private final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public static void logException(Throwable throwable) {
        Crashlytics kit = Fabric.getKit(Crashlytics.class);
        if (kit != null && kit.core != null && kit.core.isDisabled()) return;
        Log.e("Crashlytics", "Logged exception", throwable);
    }

    public static class Builder {
        private CrashlyticsCore core = null;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core);
        }
    }
}
