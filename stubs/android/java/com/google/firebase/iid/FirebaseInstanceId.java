// Stand-in for Firebase Instance ID's FirebaseInstanceId: the push token is one random UUID per process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId hInstance = new FirebaseInstanceId();
    private final String hToken = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return hInstance;
    }

    public String getToken() {
        return hToken;
    }
}
