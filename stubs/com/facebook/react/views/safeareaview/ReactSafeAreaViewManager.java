// Stand-in for React Native's safe area view manager.
package com.facebook.react.views.safeareaview;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class ReactSafeAreaViewManager extends ViewManager<View, Object> {
}
