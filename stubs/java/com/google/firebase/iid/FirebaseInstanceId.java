/*
 * Stand-in for Firebase's instance id (Firebase is served by no registry here): this install's
 * token, made once at random, as no Firebase server is reached.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    /**
     * New on each process start, where Firebase keeps the token across launches.
     */
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
