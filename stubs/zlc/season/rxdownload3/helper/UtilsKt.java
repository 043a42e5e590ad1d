package zlc.season.rxdownload3.helper;

import io.reactivex.disposables.Disposable;

/**
 * Stand-in for rxdownload3's helper functions: the dispose helper.
 */
public final class UtilsKt {

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
