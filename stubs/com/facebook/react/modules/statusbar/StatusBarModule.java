// Stand-in for React Native's StatusBarModule: a hides or shows the status bar of an activity.
package com.facebook.react.modules.statusbar;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarModule {
    public static void a(Activity activity, boolean hidden) {
        int full = WindowManager.LayoutParams.FLAG_FULLSCREEN, notFull = WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
        activity.getWindow().addFlags(hidden ? full : notFull);
        activity.getWindow().clearFlags(hidden ? notFull : full);
    }
}
