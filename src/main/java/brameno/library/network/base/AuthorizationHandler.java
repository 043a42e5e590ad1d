package brameno.library.network.base;

import okhttp3.Request;

/**
 * Adds authorization to outgoing OkHttp requests and can clear its stored state.
 */
public interface AuthorizationHandler {
    /**
     * Returns the request with authorization added.
     */
    Request authorize(Request request);

    void reset();
}
