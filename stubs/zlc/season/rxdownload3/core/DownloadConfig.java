package zlc.season.rxdownload3.core;

import android.content.Context;

import zlc.season.rxdownload3.extension.Extension;

/**
 * Stand-in for rxdownload3's DownloadConfig. Missions are kept in memory and shown in no
 * notification here, and the two extensions have nothing to do (see them), so of the builder's
 * settings only debug (each status is logged) has an effect.
 */
public final class DownloadConfig {
    public static final DownloadConfig INSTANCE = new DownloadConfig();

    boolean debug = false;

    private DownloadConfig() {
    }

    public void init(Builder builder) {
        debug = builder.debug;
    }

    public static final class Builder {
        public static final Companion Companion = new Companion();

        private boolean debug = false;

        private Builder() {
        }

        public Builder enableDb(boolean enable) {
            return this;
        }

        public Builder enableNotification(boolean enable) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder addExtension(Class<? extends Extension> extension) {
            return this;
        }

        public static final class Companion {

            /**
             * The context argument is ignored here, whereas the builder in rxdownload3 keeps the
             * context it is given for the library to use.
             */
            public Builder create(Context context) {
                return new Builder();
            }
        }
    }
}
