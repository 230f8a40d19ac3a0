// Stand-in for React Native's modal host view manager.
package com.facebook.react.views.modal;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class ReactModalHostManager extends ViewManager<View, Object> {
}
