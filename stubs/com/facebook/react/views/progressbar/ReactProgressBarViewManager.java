// Stand-in for React Native's progress bar view manager.
package com.facebook.react.views.progressbar;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class ReactProgressBarViewManager extends ViewManager<View, Object> {
}
