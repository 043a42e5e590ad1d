/*
 * Event with no fields, so only its class carries meaning.
 */
package com.jalnorex.karaoke.debug.eventbus;

public class NotificationEventBus {

}
