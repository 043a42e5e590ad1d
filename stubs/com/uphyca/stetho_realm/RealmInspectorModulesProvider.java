package com.uphyca.stetho_realm;

import android.content.Context;

import com.facebook.stetho.InspectorModulesProvider;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.inspector.protocol.ChromeDevtoolsDomain;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Stand-in for stetho_realm (com.uphyca.stetho_realm): gives Stetho's own inspector modules. Its
 * Realm database view has no Realm engine to read here, so the builder's Realm options (folder,
 * meta tables, order, limit, file name pattern) are taken and left unused.
 */
public class RealmInspectorModulesProvider implements InspectorModulesProvider {
    private final Context context;

    private RealmInspectorModulesProvider(Context context) {
        this.context = context;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    public Iterable<ChromeDevtoolsDomain> get() {
        // Only Stetho's defaults; the library also adds a Realm database module to them.
        return new Stetho.DefaultInspectorModulesBuilder(context).finish();
    }

    public static class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder withFolder(File folder) {
            return this;
        }

        public Builder withMetaTables() {
            return this;
        }

        public Builder withDescendingOrder() {
            return this;
        }

        public Builder withLimit(long limit) {
            return this;
        }

        public Builder databaseNamePattern(Pattern pattern) {
            return this;
        }

        public RealmInspectorModulesProvider build() {
            return new RealmInspectorModulesProvider(context);
        }
    }
}
