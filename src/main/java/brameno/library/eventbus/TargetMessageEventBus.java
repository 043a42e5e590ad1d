package brameno.library.eventbus;

/**
 * Posted when the target message has been loaded again.
 */
public class TargetMessageEventBus {
}
