// Stand-in for React Native's pull-to-refresh layout manager: it makes the app's pull-to-refresh layouts.
package com.facebook.react.views.swiperefresh;

import android.view.View;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import app.refresh.ReactSwipeRefreshLayout;

public class SwipeRefreshLayoutManager extends ViewManager<View, Object> {
    public ReactSwipeRefreshLayout createViewInstance(ThemedReactContext context) {
        return new ReactSwipeRefreshLayout(context);
    }
}
