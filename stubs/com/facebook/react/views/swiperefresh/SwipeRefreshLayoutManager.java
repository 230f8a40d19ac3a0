// Stand-in for React Native's pull-to-refresh layout manager.
package com.facebook.react.views.swiperefresh;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class SwipeRefreshLayoutManager extends ViewManager<View, Object> {
}
