/*
 * Empty Gson model; only the inherited JSON helpers apply.
 */
package brameno.library.network.model;

public class MessageForceClick extends BaseGson {
}
