// Stand-in for React Native's placeholder view for unimplemented components manager.
package com.facebook.react.views.unimplementedview;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class ReactUnimplementedViewManager extends ViewManager<View, Object> {
}
