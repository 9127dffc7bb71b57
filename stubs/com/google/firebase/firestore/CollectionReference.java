// Stand-in for Firestore's CollectionReference: a named group of documents of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, path, id);
    }

    /** Every document of the collection, in no particular order. */
    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> documents = new ArrayList<>();
        synchronized (firestore) {
            Map<String, Map<String, Object>> collection = firestore.collections.get(path);
            if (collection != null) {
                // Iterates in HashMap order, unlike Firestore, which returns documents sorted by
                // id.
                for (Map.Entry<String, Map<String, Object>> document : collection.entrySet()) {
                    documents.add(new DocumentSnapshot(document.getKey(), new HashMap<>(document.getValue())));
                }
            }
        }
        // Completed at once, unlike Firestore's asynchronous get.
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}
