// Compile-only stand-in for Firestore's FirestoreClient, reached by no job of this app.
package com.google.firebase.firestore.core;

import android.content.Context;

import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.bundle.BundleReader;
import com.google.firebase.firestore.remote.GrpcMetadataProvider;

import java.util.List;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Each method here only throws UnsupportedOperationException, whereas Firestore's own client does
 * not throw this way.
 */
public class FirestoreClient {
    public static void c(FirestoreClient client, BundleReader reader, LoadBundleTask task) {
        throw new UnsupportedOperationException();
    }

    public static void e(FirestoreClient client, List<?> mutations, TaskCompletionSource source) {
        throw new UnsupportedOperationException();
    }

    public static void i(FirestoreClient client, String name, TaskCompletionSource source) {
        throw new UnsupportedOperationException();
    }

    public static void k(FirestoreClient client, Query query, List<?> keys, TaskCompletionSource source) {
        throw new UnsupportedOperationException();
    }

    public static void t(FirestoreClient client, TaskCompletionSource source, Context context,
            ComponentProvider provider, GrpcMetadataProvider metadata) {
        throw new UnsupportedOperationException();
    }
}
