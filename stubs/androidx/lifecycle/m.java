// Compile-only stand-in for androidx lifecycle's Lifecycle.Event (obfuscated name), reached by no job of this app.
package androidx.lifecycle;

public enum m {
    ON_PAUSE,
    ON_STOP
}
