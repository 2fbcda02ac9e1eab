/*
 * Stand-in for FirebaseFirestoreSettings of com.google.firebase:firebase-firestore, which no
 * registry here serves.
 */
package com.google.firebase.firestore;

public class FirebaseFirestoreSettings {
    public static class Builder {
        /**
         * Drops the flag; Firestore's builder keeps it.
         */
        public Builder setPersistenceEnabled(boolean enabled) {
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
