// Compile-only stand-in for an androidx lifecycle holder class (obfuscated name), reached by no job of this app.
package androidx.lifecycle;

public final class H_2 {
    public static Object o;
}
