// Stand-in for React Native's ToastModule: shows a toast.
package com.facebook.react.modules.toast;

import android.widget.Toast;

import com.facebook.react.bridge.ReactApplicationContext;

/**
 * Shows the toast on the calling thread; React Native posts it to the UI thread.
 */
public class ToastModule {
    final ReactApplicationContext context;

    public ToastModule(ReactApplicationContext context) {
        this.context = context;
    }

    public static void a(ToastModule module, String message, int duration) {
        Toast.makeText(module.context, message, duration).show();
    }
}
