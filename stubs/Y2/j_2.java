// Compile-only stand-in for okio's Segment (obfuscated name), reached by no job of this app.
package Y2;

public final class j_2 {
    public byte[] a;
    public int b;
    public int c;

    /**
     * Throws instead of returning a segment, as the library method does.
     */
    public j_2 a() {
        throw new UnsupportedOperationException();
    }
}
