// Compile-only stand-in for an androidx activity helper (obfuscated name), reached by no job of this app.
package androidx.activity;

public class o_2 {
    /**
     * Throws on every call, where the library method returns normally.
     */
    public static void b(o_2 target) {
        throw new UnsupportedOperationException();
    }
}
