/*
 * Empty subclass of the library's BaseEvent that declares no members.
 */
package com.jalnorex.karaoke.debug.analytics;

import brameno.library.base.analytics.BaseEvent;

public class Event extends BaseEvent {
}
