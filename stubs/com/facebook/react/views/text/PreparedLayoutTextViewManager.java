// Stand-in for React Native's prepared-layout text view manager.
package com.facebook.react.views.text;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class PreparedLayoutTextViewManager extends ViewManager<View, Object> {
}
