// Stand-in for React Native's pull-to-refresh layout manager: it makes the app's pull-to-refresh layouts.
package com.facebook.react.views.swiperefresh;

import android.view.View;

import com.facebook.react.uimanager.N_2;
import com.facebook.react.uimanager.ViewManager;

import app.refresh.ReactSwipeRefreshLayout;

public class SwipeRefreshLayoutManager extends ViewManager<View, Object> {
    public ReactSwipeRefreshLayout createViewInstance(N_2 context) {
        return new ReactSwipeRefreshLayout(context);
    }
}
