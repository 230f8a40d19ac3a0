// Stand-in for React Native's ReactHostImpl (partly obfuscated): b() gives the current activity; t is the frame timings observer.
package com.facebook.react.runtime;

import android.app.Activity;

import com.facebook.react.devsupport.inspector.FrameTimingsObserver;

public class ReactHostImpl {
    public Activity currentActivity;
    public FrameTimingsObserver t;

    public Activity b() {
        return currentActivity;
    }
}
