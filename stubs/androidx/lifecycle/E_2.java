// Compile-only stand-in for androidx lifecycle's ProcessLifecycleOwner (obfuscated name), reached by no job of this app.
package androidx.lifecycle;

public class E_2 {
    public int n;
    public int o;
    public boolean p;
    public boolean q;
    public LifecycleRegistry s;
}
