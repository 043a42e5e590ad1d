package brameno.library.model;

import brameno.library.network.model.BaseGson;

/**
 * An app promoted by the ad configuration.
 */
public class PromoteApp extends BaseGson {
}
