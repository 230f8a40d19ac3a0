// Stand-in for React Native's horizontal scroll content view manager.
package com.facebook.react.views.scroll;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class ReactHorizontalScrollContainerViewManager extends ViewManager<View, Object> {
}
