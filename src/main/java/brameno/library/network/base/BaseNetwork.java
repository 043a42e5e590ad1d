/*
 * Base for server requests built on Retrofit and RxJava. getRequestParams builds a Retrofit whose
 * every call first passes through the AuthorizationHandler, and subclasses perform the call in
 * executeRequest. execute subscribes the caller's SimpleObserver to a BaseNetworkSubscriber on an
 * io thread and delivers results on the main thread. The static logging interceptor is shared by
 * all instances and only applies to clients built after it is set.
 */
package brameno.library.network.base;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import brameno.library.utils.Log;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * A request to the server at ConstNetwork.baseUrl: A is the request data, B the response, C the
 * reply parsed from the response body.
 */
public abstract class BaseNetwork<A, B, C> {

    /**
     * Static, so one setter call affects every request built afterwards; null leaves logging out.
     */
    private static HttpLoggingInterceptor loggingInterceptor;

    private final AuthorizationHandler authorizationHandler;

    /**
     * The request data, handed back to the observer with the response.
     */
    protected A requestTag;

    public BaseNetwork(AuthorizationHandler authorizationHandler) {
        this.authorizationHandler = authorizationHandler;
    }

    /**
     * The api token that each request's HttpHeader sends.
     */
    public static String getHeaders() {
        return "";
    }

    public static void setLoggingInterceptor(HttpLoggingInterceptor interceptor) {
        loggingInterceptor = interceptor;
    }

    /**
     * Retrofit for the server: base url, authorization headers, logging; bodies are plain strings.
     */
    protected Retrofit getRequestParams() {
        // The authorization interceptor is added first, so the logging interceptor added after it
        // sees the request already in its authorized form.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(authorizationHandler.authorize(chain.request())));
        if (loggingInterceptor != null) {
            client.addInterceptor(loggingInterceptor);
        }
        // A new client and Retrofit are built on every call. ScalarsConverterFactory delivers
        // bodies as String, which onReceiveResult then casts and parses.
        return new Retrofit.Builder()
                .baseUrl(ConstNetwork.baseUrl)
                .client(client.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    protected abstract Response executeRequest(Retrofit retrofit, A request) throws Exception;

    /**
     * Runs the request on an io thread; the observer gets the response on the main thread.
     */
    @SuppressWarnings("unchecked")
    public Disposable execute(SimpleObserver observer) {
        // subscribeWith returns the observer itself, so the Disposable handed back cancels this
        // same subscription.
        ObservableSource<Response> source = new BaseNetworkSubscriber(this, observer);
        return Observable.wrap(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    /**
     * Hears a request's response. A successful one is parsed, on the request's thread, into the
     * reply class that getResponseClass names (the JSON of the body); null names none.
     */
    public abstract class SimpleObserver extends DisposableObserver<Response> {

        private C response;

        public abstract Class<?> getResponseClass();

        public void onSuccess(A request, Response response) throws Exception {
            onReceiveResult(request, response);
        }

        @SuppressWarnings("unchecked")
        public void onReceiveResult(A request, Response response) throws Exception {
            if (getResponseClass() != null) {
                // The body is cast to String, matching the scalars converter. Gson's fromJson
                // returns null for a null body, so the parsed reply then stays null; getResponse
                // and getResult both return this same field.
                this.response = (C) new Gson().fromJson((String) response.body(), getResponseClass());
            }
        }

        public C getResponse() {
            return response;
        }

        public C getResult() {
            return response;
        }

        @Override
        public void onNext(Response response) {
        }

        @Override
        public void onError(Throwable e) {
            // Errors are only logged; a subclass must override this method to react to them.
            Log.logException(e);
        }

        @Override
        public void onComplete() {
        }
    }
}
