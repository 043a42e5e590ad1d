package com.jalnorex.karaoke.debug;

public final class BuildConfig {
}
