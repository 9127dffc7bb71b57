// Compile-only stand-in for okio's SegmentPool (obfuscated name), reached by no job of this app.
package Y2;

public final class k_2 {
    /**
     * Throws on every call, where the library method returns normally.
     */
    public static void a(j_2 segment) {
        throw new UnsupportedOperationException();
    }
}
