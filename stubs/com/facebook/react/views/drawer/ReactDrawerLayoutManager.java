// Stand-in for React Native's drawer layout manager.
package com.facebook.react.views.drawer;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class ReactDrawerLayoutManager extends ViewManager<View, Object> {
}
