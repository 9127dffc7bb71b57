// Compile-only stand-in for Firestore's SQLiteDocumentOverlayCache, reached by no job of this app.
package com.google.firebase.firestore.local;

import java.util.Map;

public class SQLiteDocumentOverlayCache {
    public static void a(SQLiteDocumentOverlayCache cache, byte[] data, int largestBatchId, Map<?, ?> result) {
        throw new UnsupportedOperationException();
    }
}
