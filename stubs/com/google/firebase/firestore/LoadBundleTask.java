// Compile-only stand-in for Firestore's LoadBundleTask, reached by no job of this app.
package com.google.firebase.firestore;

/**
 * Not a Task here, unlike Firestore's, which extends Task.
 */
public class LoadBundleTask {
}
