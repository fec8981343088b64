/*
 * Stand-in for Firebase Cloud Messaging's service (Firebase is served by no registry here): the
 * system starts it for the messaging event; a new token arrives through onNewToken.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /**
     * Nothing here calls it, where Firebase calls it when the token is refreshed.
     */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
