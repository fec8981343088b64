/*
 * Receives Firebase Cloud Messaging token refreshes: on each new token it logs the event without
 * the token's value and passes the token read from FirebaseInstanceId to sendRegistrationToServer.
 */
package com.dravobex.oldtamilmovies.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseIIDService";
    @Override
    public void onNewToken(String token) {
        // Reads the token again through FirebaseInstanceId instead of using the parameter token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e(TAG, "Refreshed token received");
        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Receives the token read in onNewToken, not the value passed into that callback.
     */
    private void sendRegistrationToServer(String token) {
    }
}
