package brameno.library.base.analytics;

/**
 * Analytics event names.
 */
public class BaseEvent {
}
