// Stand-in for React Native's image view manager, with Kotlin's default-argument constructor shape.
package com.facebook.react.views.image;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class ReactImageManager extends ViewManager<View, Object> {
    /**
     * All arguments are ignored here; React Native keeps them.
     */
    public ReactImageManager(Object draweeControllerBuilder, Object globalImageLoadListener, Object callerContextFactory, int defaultsMask, Object marker) {
    }
}
