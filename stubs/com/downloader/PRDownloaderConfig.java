package com.downloader;

/**
 * Stand-in for PRDownloader's configuration: the timeouts and whether downloads are remembered.
 */
public class PRDownloaderConfig {
    private final int readTimeout;
    private final int connectTimeout;
    private final boolean databaseEnabled;

    private PRDownloaderConfig(Builder builder) {
        readTimeout = builder.readTimeout;
        connectTimeout = builder.connectTimeout;
        databaseEnabled = builder.databaseEnabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * This stub keeps only the timeouts and the database switch, while the library's builder also
     * takes a user agent and an HTTP client.
     */
    public static class Builder {
        private int readTimeout = 20_000;
        private int connectTimeout = 20_000;
        private boolean databaseEnabled = false;

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            this.databaseEnabled = databaseEnabled;
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(this);
        }
    }
}
