// Stand-in for React Native's RootView: told when a child view starts or ends a native gesture.
package com.facebook.react.uimanager;

import android.view.MotionEvent;
import android.view.View;

public interface RootView {
    void onChildStartedNativeGesture(View childView, MotionEvent ev);

    void onChildEndedNativeGesture(View childView, MotionEvent ev);
}
