/*
 * Stand-in for FirebaseFirestore of com.google.firebase:firebase-firestore, which no registry here
 * serves. No Firestore server can be reached: every read fails with FirebaseFirestoreException,
 * as the real one does offline with an empty cache.
 */
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    /** Like the real one, needs the default FirebaseApp. */
    public static synchronized FirebaseFirestore getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    /**
     * Ignores the path, unlike Firestore, which rejects a null path or one naming a document.
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference();
    }
}
