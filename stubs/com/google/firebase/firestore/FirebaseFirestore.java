// Stand-in for Cloud Firestore's client, which no registry serves: documents are kept in this
// process's memory, grouped by collection, so what the app saves it can read back.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /**
     * Kept only in memory, unlike Firestore, which syncs with servers.
     */
    final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }
}
