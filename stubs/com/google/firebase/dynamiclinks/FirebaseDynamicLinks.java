// Stand-in for Firebase Dynamic Links (Google Play services and Google's link service are not on this host).
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Dynamic Links (Google's link service, reached through Google Play
 * services, which this host lacks): links are made and read here, as a hand-built dynamic link
 * carries them (DynamicLink.Builder); nothing is sent.
 */
public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /** The deep link in the link parameter of the intent's dynamic link; no link when it has none. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        // Only the intent URI's link parameter is read; Firebase also resolves short links through
        // its service.
        String link = intent.getData() == null ? null : intent.getData().getQueryParameter("link");
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }
}
