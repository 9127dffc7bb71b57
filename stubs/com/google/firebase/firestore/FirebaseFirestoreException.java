// Compile-only stand-in for Firestore's FirebaseFirestoreException, reached by no job of this app.
package com.google.firebase.firestore;

/**
 * Carries no error code, unlike Firestore's, which exposes getCode.
 */
public class FirebaseFirestoreException extends Exception {
}
