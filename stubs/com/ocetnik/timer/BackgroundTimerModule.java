// Stand-in for react-native-background-timer's native module.
package com.ocetnik.timer;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class BackgroundTimerModule extends ReactContextBaseJavaModule {
    public BackgroundTimerModule(ReactApplicationContext context) {
        super(context);
    }
}
