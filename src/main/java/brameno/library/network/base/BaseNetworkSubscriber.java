package brameno.library.network.base;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposables;

import retrofit2.Response;

/**
 * Runs the request of a {@link BaseNetwork} and emits its response.
 */
@SuppressWarnings("rawtypes")
class BaseNetworkSubscriber implements ObservableSource {
    final BaseNetwork network;
    final BaseNetwork.SimpleObserver observer;

    BaseNetworkSubscriber(BaseNetwork network, BaseNetwork.SimpleObserver observer) {
        this.network = network;
        this.observer = observer;
    }

    /**
     * The request runs synchronously on the thread that subscribes.
     */
    @Override
    public void subscribe(@NonNull Observer downStream) {
        downStream.onSubscribe(Disposables.empty());
        Response response = null;
        try {

            response = network.executeRequest(network.getRequestParams(), network.requestTag);

            // observer hears only about non-null successful responses.
            if (response != null && response.isSuccessful()) {
                observer.onSuccess(network.requestTag, response);
            }
                // Downstream gets every response, including unsuccessful ones and null.
                downStream.onNext(response);
                downStream.onComplete();
        } catch (Exception e) {
            // Any exception thrown by the request or by the observer is passed to onError, which
            // then ends the stream in place of onComplete.
            downStream.onError(e);

        }
    }
}
