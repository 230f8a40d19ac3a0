// Stand-in for React Native's UiThreadUtil: runs work on the main looper's thread.
package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

public class UiThreadUtil {
    public static boolean isOnUiThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void runOnUiThread(Runnable runnable) {
        // Makes a new Handler each call; React Native's reuses one main-thread Handler.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static Handler a() {
        return new Handler(Looper.getMainLooper());
    }

    public static void assertOnUiThread() {
        if (!isOnUiThread()) {
            throw new AssertionError("Expected to run on UI thread!");
        }
    }
}
