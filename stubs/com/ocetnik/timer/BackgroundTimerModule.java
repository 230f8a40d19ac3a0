// Stand-in for react-native-background-timer's native module: a(m) gives its pending timer id, c(m, id) fires that timer.
package com.ocetnik.timer;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class BackgroundTimerModule extends ReactContextBaseJavaModule {
    public int pendingId;
    public int firedId = -1;

    public BackgroundTimerModule(ReactApplicationContext context) {
        super(context);
    }

    public static int a(BackgroundTimerModule module) {
        return module.pendingId;
    }

    public static void c(BackgroundTimerModule module, int id) {
        module.firedId = id;
    }
}
