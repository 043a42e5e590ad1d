// Stand-in for Firebase Dynamic Links (Google Play services and Google's link service are not on this host).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Stand-in for Firebase Dynamic Links' ShortDynamicLink: the link made.
 */
public interface ShortDynamicLink {
    Uri getShortLink();
}
