/*
 * Stand-in for FirebaseRemoteConfigException of com.google.firebase:firebase-config, which no
 * registry here serves.
 */
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
