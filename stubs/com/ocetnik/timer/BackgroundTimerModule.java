// Stand-in for react-native-background-timer's module: a(m) gives its pending timer id, c(m, id) fires that timer.
package com.ocetnik.timer;

public class BackgroundTimerModule {
    public int pendingId;
    public int firedId = -1;

    public static int a(BackgroundTimerModule module) {
        return module.pendingId;
    }

    public static void c(BackgroundTimerModule module, int id) {
        module.firedId = id;
    }
}
