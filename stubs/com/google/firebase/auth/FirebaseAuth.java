// Stand-in for Firebase Auth, a sign-in service that is not rebuilt here: one local user is signed
// in from the start.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();
    private static final String LOCAL_UID = "local-user";

    private FirebaseUser currentUser = new FirebaseUser(LOCAL_UID);

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /**
     * Signs the one local user back in.
     */
    public void signInAnonymously() {
        // Returns nothing here, unlike the real call, which returns a Task.
        currentUser = new FirebaseUser(LOCAL_UID);
    }
}
