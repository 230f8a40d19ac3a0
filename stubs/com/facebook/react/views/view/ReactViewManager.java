// Stand-in for React Native's plain view manager.
package com.facebook.react.views.view;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class ReactViewManager extends ViewManager<View, Object> {
}
