package brameno.library.network.response;

import brameno.library.network.model.BaseGson;

/**
 * A server reply: a JSON object whose result each subclass reads under "$r".
 */
public class BaseResponse extends BaseGson {
}
