// Stand-in for Firebase Dynamic Links' DynamicLink: the long link https://<prefix>/?link=<URL-encoded deep link>.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class DynamicLink {

    private final Uri hUri;

    private DynamicLink(Uri uri) {
        this.hUri = uri;
    }

    public Uri getUri() {
        return hUri;
    }

    public static class Builder {

        private String hDomainUriPrefix;
        private Uri hLink;

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            String hPrefix = domainUriPrefix.contains("://") ? domainUriPrefix : "https://" + domainUriPrefix;
            this.hDomainUriPrefix = hPrefix.endsWith("/") ? hPrefix.substring(0, hPrefix.length() - 1) : hPrefix;
            return this;
        }

        public Builder setLink(Uri link) {
            this.hLink = link;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            // Only link is written; Firebase long links also carry Android or iOS parameters set
            // on the builder.
            return new DynamicLink(Uri.parse(hDomainUriPrefix + "/?link=" + Uri.encode(hLink.toString())));
        }
    }
}
