/*
 * Stand-in for CollectionReference of com.google.firebase:firebase-firestore, which no registry
 * here serves.
 */
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    public DocumentReference document(String documentPath) {
        return new DocumentReference();
    }
}
