package io.realm;

import java.lang.reflect.Constructor;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

/**
 * Stand-in for Realm's configuration (Realm cannot run here). Its name picks the in-memory store;
 * its module's generated mediator (io.realm.NAMEMediator) gives the model classes.
 */
public class RealmConfiguration {
    final String name;
    final long schemaVersion;
    final RealmMigration migration;
    final byte[] key;
    final RealmProxyMediator mediator;
    final RealmSchema schema;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
        key = builder.key;
        mediator = builder.mediator;
        schema = new RealmSchema(mediator);
    }

    public String getRealmFileName() {
        return name;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion = 0;
        private RealmMigration migration;
        private byte[] key;
        private RealmProxyMediator mediator;

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            name = filename;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null || key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes");
            }
            this.key = key.clone();
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher");
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public Builder modules(Object module) {
            Class<?> moduleClass = module.getClass();
            if (!moduleClass.isAnnotationPresent(RealmModule.class)) {
                throw new IllegalArgumentException(moduleClass + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            try {
                // One module per call, replacing any earlier one; Realm's modules(...) also takes
                // further modules and joins their mediators.
                Constructor<?> constructor = Class.forName("io.realm." + moduleClass.getSimpleName() + "Mediator").getDeclaredConstructor();
                constructor.setAccessible(true);
                mediator = (RealmProxyMediator) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No mediator for the module " + moduleClass, e);
            }
            return this;
        }

        public RealmConfiguration build() {
            // The processor generates no default module here: a configuration names its module.
            if (mediator == null) {
                throw new IllegalStateException("No module given: call modules(...)");
            }
            return new RealmConfiguration(this);
        }
    }
}
