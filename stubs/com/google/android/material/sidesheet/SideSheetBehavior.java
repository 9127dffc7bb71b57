// Compile-only stand-in for Material's SideSheetBehavior, reached by no job of this app.
package com.google.android.material.sidesheet;

public class SideSheetBehavior<V> {
    public DragHelper i;
    public int h;

    public void r(int state) {
        throw new UnsupportedOperationException();
    }

    public static class DragHelper {
        public boolean settle() {
            throw new UnsupportedOperationException();
        }
    }
}
