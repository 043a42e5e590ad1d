/*
 * Empty subclass of the library's BaseScreenView, which Category extends in turn.
 */
package com.jalnorex.karaoke.debug.analytics;

import brameno.library.base.analytics.BaseScreenView;

public class ScreenView extends BaseScreenView {

}
