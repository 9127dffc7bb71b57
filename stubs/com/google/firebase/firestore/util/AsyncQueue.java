// Compile-only stand-in for Firestore's AsyncQueue, reached by no job of this app.
package com.google.firebase.firestore.util;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

import com.google.android.gms.tasks.TaskCompletionSource;

public class AsyncQueue {
    public static void b(Runnable task, Throwable[] failure, Semaphore done) {
        throw new UnsupportedOperationException();
    }

    public static void c(Callable<?> task, Executor executor, TaskCompletionSource source) {
        throw new UnsupportedOperationException();
    }
}
