// Stand-in for React Native's selectable text view manager.
package com.facebook.react.views.text;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class SelectableTextViewManager extends ViewManager<View, Object> {
}
