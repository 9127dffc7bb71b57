// Stand-in for Firestore's DocumentReference: writes one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    /** Writes the fields; with SetOptions.merge() the document's other fields stay. */
    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        synchronized (firestore) {
            Map<String, Map<String, Object>> documents =
                    firestore.collections.computeIfAbsent(collection, name -> new HashMap<>());
            Map<String, Object> document = options.merge ? documents.get(id) : null;
            if (document == null) {
                document = new HashMap<>();
                documents.put(id, document);
            }
            // Nested maps are replaced whole, unlike Firestore's merge, which merges map fields
            // too.
            document.putAll(data);
        }
        // Already complete, unlike Firestore's task.
        return Tasks.forResult(null);
    }
}
