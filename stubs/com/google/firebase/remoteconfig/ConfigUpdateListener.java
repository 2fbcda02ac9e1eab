/*
 * Stand-in for ConfigUpdateListener of com.google.firebase:firebase-config, which no registry here
 * serves.
 */
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
