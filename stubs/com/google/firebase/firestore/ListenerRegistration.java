// Compile-only stand-in for Firestore's ListenerRegistration, reached by no job of this app.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
