// Compile-only stand-in for androidx lifecycle's LifecycleOwner (obfuscated name), reached by no job of this app.
package androidx.lifecycle;

public interface t_2 {
}
