// Compile-only stand-in for Firestore's BundleReader, reached by no job of this app.
package com.google.firebase.firestore.bundle;

public class BundleReader {
}
