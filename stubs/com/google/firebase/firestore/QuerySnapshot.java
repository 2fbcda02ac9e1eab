/*
 * Stand-in for QuerySnapshot of com.google.firebase:firebase-firestore, which no registry here
 * serves. The stand-in reads always fail, so no snapshot is ever made.
 */
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.List;

public class QuerySnapshot {
    private QuerySnapshot() {
    }

    public List<DocumentSnapshot> getDocuments() {
        return Collections.emptyList();
    }
}
