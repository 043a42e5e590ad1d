package com.downloader;

import android.content.Context;

/**
 * Stand-in for PRDownloader (com.downloader): the code only initializes it, so it keeps the
 * configuration and starts no download.
 */
public class PRDownloader {
    private static PRDownloaderConfig config = null;

    public static void initialize(Context context, PRDownloaderConfig config) {
        PRDownloader.config = config;
    }
}
