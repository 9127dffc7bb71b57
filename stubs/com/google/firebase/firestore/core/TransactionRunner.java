// Compile-only stand-in for Firestore's TransactionRunner, reached by no job of this app.
package com.google.firebase.firestore.core;

public class TransactionRunner {
    public static void b(TransactionRunner runner) {
        throw new UnsupportedOperationException();
    }
}
