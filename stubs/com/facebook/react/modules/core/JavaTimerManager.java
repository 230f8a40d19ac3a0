// Stand-in for React Native's JavaTimerManager: the lock, idle callback, its posted flag and the choreographer.
package com.facebook.react.modules.core;

import frames.FrameScheduler;
import ui.IdleCallback;

public class JavaTimerManager {
    public final Object B = new Object();
    public boolean J;
    public IdleCallback G;
    public FrameScheduler y;
}
