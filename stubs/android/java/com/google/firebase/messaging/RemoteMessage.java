// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push message's data map.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> hData;

    public RemoteMessage(Map<String, String> data) {
        this.hData = data;
    }

    public Map<String, String> getData() {
        return hData;
    }
}
