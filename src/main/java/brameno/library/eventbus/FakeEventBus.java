package brameno.library.eventbus;

/**
 * Event with no data. It gives every class registered on the bus at least one subscriber method.
 */
public class FakeEventBus {
}
