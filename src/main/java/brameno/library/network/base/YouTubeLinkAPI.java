/*
 * Declares a class with no fields or methods.
 */
package brameno.library.network.base;

public class YouTubeLinkAPI {

}
