package brameno.library.model;

import brameno.library.network.model.BaseGson;

/**
 * The user's Facebook profile sent with the device form.
 */
public class ProfileFacebook extends BaseGson {
}
