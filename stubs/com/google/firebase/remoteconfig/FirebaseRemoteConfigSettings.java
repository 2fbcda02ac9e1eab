/*
 * Stand-in for FirebaseRemoteConfigSettings of com.google.firebase:firebase-config, which no
 * registry here serves. The stand-in FirebaseRemoteConfig never reaches a server, so no setting
 * changes what it answers.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public static class Builder {
        /**
         * Drops the interval; the library's builder keeps it.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
