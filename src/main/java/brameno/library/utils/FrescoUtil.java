/*
 * Fetches an image through the Fresco pipeline and hands the decoded bitmap to a subscriber the
 * caller supplies.
 */
package brameno.library.utils;

import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;

public class FrescoUtil {

    /**
     * Fetches and decodes the image; subscriber gets the bitmap on the main thread.
     */
    public static void loadBitmap(Uri uri, BaseBitmapDataSubscriber subscriber) {
        // The null second argument is the caller context; the immediate UI executor runs the
        // callbacks at once when they arrive on the main thread.
        Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(uri), null)
                .subscribe(subscriber, UiThreadImmediateExecutorService.getInstance());
    }
}
