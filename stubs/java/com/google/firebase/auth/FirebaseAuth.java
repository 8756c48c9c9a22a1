// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served): the entry point
// the reader's login screen reaches before Google sign-in. It holds no session and signs no one in.
package com.google.firebase.auth;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }
}
