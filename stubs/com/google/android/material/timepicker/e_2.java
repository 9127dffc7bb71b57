// Compile-only stand-in for a Material timepicker class (obfuscated name), reached by no job of this app.
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {
        throw new UnsupportedOperationException();
    }
}
