// Stand-in for React Native's FrameTimingsObserver: watches a window's frames while started and hands their timings to a callback.
package com.facebook.react.devsupport.inspector;

import android.view.Window;

public class FrameTimingsObserver {
    public final boolean screenshotsEnabled;
    public final Object callback;
    public Window window;
    public boolean started;

    public FrameTimingsObserver(boolean screenshotsEnabled, Object callback) {
        this.screenshotsEnabled = screenshotsEnabled;
        this.callback = callback;
    }

    public void setCurrentWindow(Window window) {
        this.window = window;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }
}
