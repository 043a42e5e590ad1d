/*
 * Empty subclass of ScreenView that adds nothing to what it inherits.
 */
package com.jalnorex.karaoke.debug.analytics;

public class Category extends ScreenView {

}
