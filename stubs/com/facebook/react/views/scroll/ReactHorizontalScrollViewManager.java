// Stand-in for React Native's horizontal scroll view manager.
package com.facebook.react.views.scroll;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class ReactHorizontalScrollViewManager extends ViewManager<View, Object> {
}
