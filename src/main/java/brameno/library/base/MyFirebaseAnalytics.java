/*
 * Empty class with no fields or methods, so it holds no state and does nothing.
 */
package brameno.library.base;

public class MyFirebaseAnalytics {
}
