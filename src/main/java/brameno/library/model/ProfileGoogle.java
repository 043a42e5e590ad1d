package brameno.library.model;

import brameno.library.network.model.BaseGson;

/**
 * The user's Google profile sent with the device form.
 */
public class ProfileGoogle extends BaseGson {
}
