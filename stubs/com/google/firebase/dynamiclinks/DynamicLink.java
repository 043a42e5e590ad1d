// Stand-in for Firebase Dynamic Links (Google Play services and Google's link service are not on this host).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

/**
 * Stand-in for Firebase Dynamic Links' DynamicLink: its builder makes the link by hand,
 * domainUriPrefix?link=(the deep link)&apn=(the package that opens it), as the short link.
 */
public final class DynamicLink {

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        /**
         * The task is complete at once and never fails, unlike Firebase's, which waits on the link
         * service and can fail.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri shortLink = Uri.parse(domainUriPrefix).buildUpon().appendQueryParameter("link", link.toString())
                    .appendQueryParameter("apn", androidParameters.packageName).build();
            return Tasks.forResult(() -> shortLink);
        }
    }

    public static final class AndroidParameters {
        private final String packageName;

        private AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        /** The parameters of the app that is running, as the served library takes them. */
        public static final class Builder {
            public AndroidParameters build() {
                return new AndroidParameters(FirebaseApp.getInstance().getApplicationContext().getPackageName());
            }
        }
    }
}
