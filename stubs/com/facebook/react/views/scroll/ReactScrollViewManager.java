// Stand-in for React Native's scroll view manager, with Kotlin's default-argument constructor shape.
package com.facebook.react.views.scroll;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class ReactScrollViewManager extends ViewManager<View, Object> {
    /**
     * All arguments are ignored here; React Native keeps them.
     */
    public ReactScrollViewManager(Object fpsListener, int defaultsMask, Object marker) {
    }
}
