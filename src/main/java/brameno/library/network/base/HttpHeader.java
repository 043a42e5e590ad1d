/*
 * Adds four headers to each request passed to authorize: API token, user language, content type
 * and login token. The one-argument constructor defaults to an empty login token, "en" and
 * "application/json".
 */
package brameno.library.network.base;

import okhttp3.Request;

public class HttpHeader implements AuthorizationHandler {

    /**
     * api-token
     */
    private String apiToken;

    /**
     * login-token
     */
    private String loginToken;
    /**
     * user-lang
     * example
     * "en"
     */
    private String userLang;
    /**
     * Content-Type
     * example
     * "application/json"
     */
    private String contentType;

    public HttpHeader(String apiToken) {
        this(apiToken, "", "en", "application/json");
    }

    public HttpHeader(String apiToken, String loginToken, String userLang, String contentType) {
        this.apiToken = apiToken;
        this.loginToken = loginToken;
        this.userLang = userLang;
        this.contentType = contentType;
    }

    @Override
    public Request authorize(Request request) {
        // OkHttp requests are immutable, so callers must use the returned copy; addHeader appends,
        // so authorizing twice repeats every header, and a null value makes it throw.
        return request.newBuilder()
                .addHeader("x-api-token", apiToken)
                .addHeader("x-user-lang", userLang)
                .addHeader("Content-Type", contentType)
                .addHeader("x-login-token", loginToken)
                .build();
    }

    /**
     * The handler keeps no state that changes after construction, so reset does nothing.
     */
    @Override
    public void reset() {

    }
}
