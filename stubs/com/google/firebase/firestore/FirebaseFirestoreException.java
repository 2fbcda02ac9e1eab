/*
 * Stand-in for FirebaseFirestoreException of com.google.firebase:firebase-firestore, which no
 * registry here serves.
 */
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
