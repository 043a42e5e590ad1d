/*
 * Adds a public getter and setter for the request data kept in requestTag, and turns
 * executeRequest into performRequest, which each concrete task implements with its own Retrofit
 * call.
 */
package brameno.library.network.task;

import brameno.library.network.base.BaseNetwork;
import brameno.library.network.base.HttpHeader;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A request task: holds its request data and performs the call with the Retrofit it is given.
 */
public abstract class BaseTask<A, B, C> extends BaseNetwork<A, B, C> {

    public BaseTask(HttpHeader header) {
        super(header);
    }

    public A getRequest() {
        return requestTag;
    }

    public void setRequest(A request) {
        requestTag = request;
    }

    protected abstract Response performRequest(Retrofit retrofit, A request) throws Exception;

    @Override
    protected Response executeRequest(Retrofit retrofit, A request) throws Exception {
        return performRequest(retrofit, request);
    }
}
