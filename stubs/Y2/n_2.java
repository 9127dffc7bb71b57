// Compile-only stand-in for okio's AsyncTimeout (obfuscated name), reached by no job of this app.
package Y2;

import java.io.IOException;

/**
 * Every method throws UnsupportedOperationException in this stub, whereas the library class
 * carries out each call.
 */
public class n_2 {
    public void enter() {
        throw new UnsupportedOperationException();
    }

    public void J() {
        throw new UnsupportedOperationException();
    }

    public boolean N() {
        throw new UnsupportedOperationException();
    }

    public IOException O(IOException cause) {
        throw new UnsupportedOperationException();
    }
}
