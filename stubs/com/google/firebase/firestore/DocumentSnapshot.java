/*
 * Stand-in for DocumentSnapshot of com.google.firebase:firebase-firestore, which no registry here
 * serves. The stand-in reads always fail, so no snapshot is ever made.
 */
package com.google.firebase.firestore;

public class DocumentSnapshot {
    private DocumentSnapshot() {
    }

    public <T> T toObject(Class<T> valueType) {
        return null;
    }

    public Object get(String field) {
        return null;
    }
}
