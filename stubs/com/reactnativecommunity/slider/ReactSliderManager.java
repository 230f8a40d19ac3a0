// Stand-in for @react-native-community/slider's view manager.
package com.reactnativecommunity.slider;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class ReactSliderManager extends ViewManager<View, Object> {
}
