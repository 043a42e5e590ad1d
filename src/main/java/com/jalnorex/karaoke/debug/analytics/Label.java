/*
 * Extends BaseLabel with two static helpers that format analytics label strings.
 */
package com.jalnorex.karaoke.debug.analytics;

import brameno.library.base.analytics.BaseLabel;

public class Label extends BaseLabel {

    public static String songSelectLabel(String songName, String songId) {
        // For example, songName "Hello" and songId "42" give Select on song '[Hello] - [42]'; a
        // null argument prints as null.
        return String.format("Select on song '[%s] - [%s]'", songName, songId);
    }

    public static String searchLabel(String query) {
        return String.format("Search : [%s]", query);
    }

}
