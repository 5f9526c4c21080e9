// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: starting the service with string
// extras delivers them as one push message's data.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle hExtras = intent == null ? null : intent.getExtras();
        if (hExtras != null) {
            Map<String, String> hData = new HashMap<>();
            for (String key : hExtras.keySet()) {
                // A non-String extra becomes a null value here; FCM message data are always
                // strings.
                hData.put(key, hExtras.getString(key));
            }
            onMessageReceived(new RemoteMessage(hData));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
