/*
 * Stand-in for DocumentReference of com.google.firebase:firebase-firestore, which no registry here
 * serves. No server can be reached, so get() fails.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {
    public Task<DocumentSnapshot> get() {
        return Tasks.forException(new FirebaseFirestoreException("Firestore server unreachable"));
    }
}
