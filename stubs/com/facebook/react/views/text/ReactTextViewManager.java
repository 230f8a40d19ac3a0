// Stand-in for React Native's text view manager.
package com.facebook.react.views.text;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class ReactTextViewManager extends ViewManager<View, Object> {
}
