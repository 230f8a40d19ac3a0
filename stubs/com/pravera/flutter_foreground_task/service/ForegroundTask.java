// Stand-in for flutter_foreground_task's ForegroundTask: e() makes its main-thread handler.
package com.pravera.flutter_foreground_task.service;

import android.os.Handler;
import android.os.Looper;

public final class ForegroundTask {
    public static Object e() {
        return new Handler(Looper.getMainLooper());
    }
}
