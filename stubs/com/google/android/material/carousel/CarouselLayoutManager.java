// Compile-only stand-in for Material's CarouselLayoutManager, reached by no job of this app.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void l0() {
        throw new UnsupportedOperationException();
    }
}
