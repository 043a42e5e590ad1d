package brameno.library.base.analytics;

/**
 * Analytics screen names.
 */
public class BaseScreenView {
}
