// Compile-only stand-in for an androidx activity executor holder (obfuscated name), reached by no job of this app.
package androidx.activity;

public class k_2 {
    public Runnable o;
}
