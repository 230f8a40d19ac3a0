// Stand-in for an obfuscated class playing React Native's NativeGestureUtil: tells the view's root view that a native gesture started (r) or ended (q).
package com.facebook.imagepipeline.nativecode;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.facebook.react.uimanager.RootView;

public class c_2 {
    static RootView rootView(View view) {
        ViewParent parent = view.getParent();
        while (parent != null && !(parent instanceof RootView)) {
            parent = parent.getParent();
        }
        return (RootView) parent;
    }

    public static void r(View view, MotionEvent ev) {
        rootView(view).onChildStartedNativeGesture(view, ev);
    }

    public static void q(View view, MotionEvent ev) {
        rootView(view).onChildEndedNativeGesture(view, ev);
    }
}
