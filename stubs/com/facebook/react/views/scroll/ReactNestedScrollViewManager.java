// Stand-in for React Native's nested scroll view manager, with Kotlin's default-argument constructor shape.
package com.facebook.react.views.scroll;

public class ReactNestedScrollViewManager extends ReactScrollViewManager {
    public ReactNestedScrollViewManager(Object fpsListener, int defaultsMask, Object marker) {
        super(fpsListener, defaultsMask, marker);
    }
}
