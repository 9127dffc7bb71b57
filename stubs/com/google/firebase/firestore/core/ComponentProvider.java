// Compile-only stand-in for Firestore's ComponentProvider, reached by no job of this app.
package com.google.firebase.firestore.core;

public class ComponentProvider {
}
