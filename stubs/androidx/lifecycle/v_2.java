// Compile-only stand-in for androidx lifecycle's LifecycleRegistry (obfuscated name), reached by no job of this app.
package androidx.lifecycle;

public class v_2 {
    public v_2(t_2 owner) {
    }

    public void e(m event) {
        throw new UnsupportedOperationException();
    }

    public void g() {
        throw new UnsupportedOperationException();
    }
}
