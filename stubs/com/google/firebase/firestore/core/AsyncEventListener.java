// Compile-only stand-in for Firestore's AsyncEventListener, reached by no job of this app.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.FirebaseFirestoreException;

public class AsyncEventListener {
    public static void a(AsyncEventListener listener, Object value, FirebaseFirestoreException error) {
        throw new UnsupportedOperationException();
    }
}
