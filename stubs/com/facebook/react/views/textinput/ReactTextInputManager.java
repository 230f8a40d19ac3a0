// Stand-in for React Native's text input view manager.
package com.facebook.react.views.textinput;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class ReactTextInputManager extends ViewManager<View, Object> {
}
