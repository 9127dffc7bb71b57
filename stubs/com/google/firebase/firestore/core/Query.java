// Compile-only stand-in for Firestore's core Query, reached by no job of this app.
package com.google.firebase.firestore.core;

public class Query {
}
