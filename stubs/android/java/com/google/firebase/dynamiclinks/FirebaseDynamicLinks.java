// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks: builds long links locally.
package com.google.firebase.dynamiclinks;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks hInstance = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return hInstance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
