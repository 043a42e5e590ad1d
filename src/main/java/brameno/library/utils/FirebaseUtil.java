/*
 * Creates short Firebase Dynamic Links for a given link.
 */
package brameno.library.utils;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public class FirebaseUtil {

    /**
     * Asks Firebase Dynamic Links for a short link under domainUriPrefix that opens link in this
     * app; the result comes to listener.
     */
    public static void createShortLink(String domainUriPrefix, String link, OnCompleteListener<ShortDynamicLink> listener) {
        // The call returns at once; the listener runs when Firebase finishes, on success or
        // failure, so it has to check the task result.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(link))
                .setDomainUriPrefix(domainUriPrefix)
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                .buildShortDynamicLink()
                .addOnCompleteListener(listener);
    }
}
