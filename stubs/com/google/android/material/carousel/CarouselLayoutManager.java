// Stand-in for Material's CarouselLayoutManager: o0() refreshes its keylines, counted.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public int refreshes;

    public void o0() {
        refreshes++;
    }
}
