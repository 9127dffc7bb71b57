// Compile-only stand-in for Firebase's FirebaseInstallations, reached by no job of this app.
package com.google.firebase.installations;

public class FirebaseInstallations {
    public static void d(FirebaseInstallations installations) {
        throw new UnsupportedOperationException();
    }
}
