/*
 * Holds one shared, mutable base URL that stays empty until code assigns it.
 */
package brameno.library.network.base;

public class ConstNetwork {

    public static String baseUrl = "";

}
