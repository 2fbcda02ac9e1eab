/*
 * Stand-in for FirebaseAuth of com.google.firebase:firebase-auth, which no registry here serves.
 * No auth server can be reached, so signing in fails with FirebaseNetworkException.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseNetworkException;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** Like the real one, needs the default FirebaseApp. */
    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInAnonymously() {
        return Tasks.forException(new FirebaseNetworkException("Auth server unreachable"));
    }
}
