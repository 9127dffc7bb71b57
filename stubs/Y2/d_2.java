// Compile-only stand-in for okio's Buffer (obfuscated name), reached by no job of this app.
package Y2;

public final class d_2 {
    public j_2 n;
    public long o;

    /**
     * Throws for any capacity, where the library method returns a segment.
     */
    public j_2 J(int minimumCapacity) {
        throw new UnsupportedOperationException();
    }
}
