// Compile-only stand-in for Firestore's GrpcMetadataProvider, reached by no job of this app.
package com.google.firebase.firestore.remote;

public interface GrpcMetadataProvider {
}
