// Stand-in for React Native's NativeGestureUtil: tells the view's root view that a native gesture started or ended.
package com.facebook.react.uimanager.events;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.facebook.react.uimanager.RootView;

public class NativeGestureUtil {
    static RootView rootView(View view) {
        ViewParent parent = view.getParent();
        while (parent != null && !(parent instanceof RootView)) {
            parent = parent.getParent();
        }
        return (RootView) parent;
    }

    public static void notifyNativeGestureStarted(View view, MotionEvent ev) {
        rootView(view).onChildStartedNativeGesture(view, ev);
    }

    public static void notifyNativeGestureEnded(View view, MotionEvent ev) {
        rootView(view).onChildEndedNativeGesture(view, ev);
    }
}
