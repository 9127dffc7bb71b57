// Stand-in for Firestore's DocumentSnapshot: one document's id and fields as read.
package com.google.firebase.firestore;

import java.util.Map;

/**
 * Exact top-level keys only; Firestore reads dotted names as paths.
 */
public final class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public String getString(String field) {
        return (String) data.get(field);
    }

    public Long getLong(String field) {
        Object value = data.get(field);
        return value == null ? null : ((Number) value).longValue();
    }
}
